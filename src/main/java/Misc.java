/*
 * Conversion helpers for the applet parameters: colors, numbers, comma lists and the mapping of a
 * value onto a pixel length. A text that is not a color gives black, and one that is not a number
 * gives 0.
 */
import java.awt.Color;
import java.util.regex.Pattern;

// 変換処理
class Misc {

	// 6桁の16進数カラーコードを色へ変換(正しくなければ黒)
	public static Color ChangeColor(String sColor)
	{
		if(!sColor.matches("[0-9a-fA-F]{6}")) return Color.BLACK;
		return new Color(Integer.parseInt(sColor,16));
	}

	// 文字列を数値へ変換(数値でなければ0)
	public static int ChangeInt(String sVal)
	{
		try{
			return Integer.parseInt(sVal.trim());
		}
		catch(NumberFormatException e){
			return 0;
		}
	}
	public static double ChangeDouble(String sVal)
	{
		try{
			return Double.parseDouble(sVal.trim());
		}
		catch(NumberFormatException e){
			return 0.0;
		}
	}
	public static float ChangeFloat(String sVal)
	{
		return (float)ChangeDouble(sVal);
	}

	// 最も近いピクセルへ丸める
	public static int ChangeInt(double dVal)
	{
		return (int)Math.round(dVal);
	}

	// 区切り文字で分割(空文字は要素なし)
	public static String[] Split(String sText,String sSep)
	{
		if(sText.length()==0) return new String[0];
		return sText.split(Pattern.quote(sSep),-1);
	}
	public static double[] SplitD(String sText,String sSep)
	{
		String[] saVal = Split(sText,sSep);
		double[] daVal = new double[saVal.length];
		for(int any=0;any<saVal.length;any++){
			daVal[any] = ChangeDouble(saVal[any]);
		}
		return daVal;
	}

	// 値を、下限が0で上限がdLenとなる長さ上の座標へ変換
	public static double ChangeCoodinate(double dVal,double dMin,double dMax,double dLen)
	{
		return (dVal-dMin)*dLen/(dMax-dMin);
	}
}
