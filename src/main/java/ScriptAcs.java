/*
 * Where the applet's public Debug(String) goes: each text is printed as a line on standard output
 * (the host's Java console) and, when an applet was given (the page has MAYSCRIPT), also shown on
 * the page's status line.
 */
import java.applet.Applet;

// スクリプトアクセス
class ScriptAcs {
	// 表示先のアプレット(null可)
	Applet m_oApplet;

	public ScriptAcs(Applet oApplet)
	{
		m_oApplet = oApplet;
	}

	// デバッグ出力
	public void Debug(String sDbg)
	{
		System.out.println(sDbg);
		if(m_oApplet!=null) m_oApplet.showStatus(sDbg);
	}
}
