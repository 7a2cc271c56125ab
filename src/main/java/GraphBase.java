/*
 * Applet base for the charts. init reads the common parameters (view mode, margins, size, value
 * range, colors) and then the subclass's InitParam; paint fills the chart background and frame
 * before calling the subclass's ViewGraph. The drawing helpers take chart coordinates with the
 * origin at the lower-left corner of the plot area and shift them by the margins through
 * pTransPoint. Colors are six-character strings converted by Misc.ChangeColor, and an empty one
 * keeps the current color. The GetParam overloads read applet parameters and fall back to a given
 * default.
 */
import java.applet.Applet;
import java.awt.BasicStroke;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;

// グラフの表示　
public class GraphBase extends Applet {
	
	// 自身の処理を行うScriptACSへのポインタ
	ScriptAcs m_oScriptAcs = null;

	// 共通パラメータ////////// 
	// 表示モード　0→横グラフ　1→縦グラフ
	int m_iViewMode;
	
	// アプレット背景色
	String m_sColorBgApplet;
	// グラフ背景色
	String m_sColorBgGraph;
	// 外枠
	int m_iFrameFlg;	
	String m_sFrameColor;
	// 左右と下の余白をとる場合(上は自明)
	int m_iLeft;
	int m_iTop;
	// グラフ部分の幅と高さ(右上は自明)
	int m_iWidth;
	int m_iHeight;
	
	// 下限と上限の値
	double m_dMinVal;
	double m_dMaxVal;
	
	// 描画する値目盛り線の種類の色
	String m_sFixLineColor;	// 実線の色
	String m_sDotLineColor;	// 点線の色
	
	// アプレット幅と高さ
	int m_iTrueWidth;
	int m_iTrueHeight;
	
	
	// 初期化メイン処理
	public void init() 
	{
		// A ScriptAcs is built in either case and is handed this applet only when the MAYSCRIPT
		// parameter is present, so Debug has a target once init has run.
		if(GetParam("MAYSCRIPT","")!="")
		{
			m_oScriptAcs = new ScriptAcs(this);
		}
		else
		{
			m_oScriptAcs = new ScriptAcs(null);			
		}

		// InitBase must run first, because a subclass's InitParam reads the size, margins and
		// value range that it sets.
		InitBase();
		InitParam();// 派生クラスのパラメータ初期設定

		// 背景色
		this.setBackground(Misc.ChangeColor(m_sColorBgApplet));
	}
	public void InitParam()
	{
  		
	}
	
	// 描画メイン処理
	public void paint(Graphics g) {   	
		// ベース部分枠の表示
		pViewBase(g);
		// グラフィックの表示
		ViewGraph(g);
	}
	/**
	 * Overridden by the chart subclass; paint calls it after the background. GraphBar's own
	 * pViewBase is private and so not an override, which means paint runs this class's version.
	 */
	public void ViewGraph(Graphics gr)
	{
	}
	
	
	// デバッグ用出力
	public void Debug(String sDbg)
	{
		m_oScriptAcs.Debug(sDbg);
	}

	
	// 下限と上限を返す
	public double GetValMin()
	{
		return m_dMinVal;
	}
	public double GetValMax()
	{
		return m_dMaxVal;
	}
	// 値表示幅（上限と低限の差＝ベクトルがからむので、単純に大小でないため別でつくる）
	public int GetValLength()
	{
		// Mode 1 measures values up the height and other modes along the width; GetSectLength
		// returns the opposite side.
		if(m_iViewMode==1) return m_iHeight;// 縦表示の場合は上下を長さにする
		else return m_iWidth;
	}
	// 名前付目盛り表示幅（名前付目盛りを表示する線の幅）
	public int GetSectLength()
	{
		if(m_iViewMode==1) return m_iWidth;// 縦表示の場合は左右を長さにする
		else return m_iHeight;
	}

	
	
	// 描画する値目盛り線の種類の色
	public String GetFixLineColor()
	{
		return m_sFixLineColor;
	}
	public String GetDotLineColor()
	{
		return m_sDotLineColor;
	}
	

	public int GetWidth()
	{
		return m_iWidth;
	}
	
	public int GetHeight()
	{
		return m_iHeight;
	}
	
	
	
	
	// 外枠面を描く
	private void pViewBase(Graphics gr)
	{
		// 背景画を塗る
		pFillRect(gr,0,0,m_iWidth,m_iHeight,m_sColorBgGraph);
		
		if(m_iFrameFlg==1){
			// 描画の境界線を書く
			pDrawLine(gr,0,0,0,m_iHeight,m_sFrameColor);// 左端
			pDrawLine(gr,m_iWidth,0,m_iWidth,m_iHeight,m_sFrameColor);//　右端
			pDrawLine(gr,0,0,m_iWidth,0,m_sFrameColor);//　下端
			pDrawLine(gr,0,m_iHeight,m_iWidth,m_iHeight,m_sFrameColor);//　上端
		}
	}


    // ベースクラス初期化共通パラメータ
    private void InitBase()
    {
    	// 表示モード
    	m_iViewMode = GetParam("ViewMode",1);
    	
    	m_iLeft     = GetParam("MarginW",0);
    	m_iTop     = GetParam("MarginH",0);
    	
    	// サイズ
    	m_iWidth = GetParam("ViewWidth",300);
    	// GetParam already supplies 300 or 200 when the parameter is absent or empty; these lines
    	// also replace an explicit 0.
    	if(m_iWidth==0) m_iWidth = 300;
    	m_iHeight = GetParam("ViewHeight",200);
    	if(m_iHeight==0) m_iHeight = 200;
    	
    	// 下限と上限の値
    	m_dMinVal = GetParam("MinVal",0.0);
    	m_dMaxVal = GetParam("MaxVal",100.0);
    	
    	// 外枠
    	m_iFrameFlg = GetParam("FrameFlg",1);    
    	m_sColorBgApplet    = GetParam("ColorBg"   	,"FFFFFF");
    	m_sColorBgGraph     = GetParam("ColorGr"    ,"22bbff");
    	m_sFrameColor   = GetParam("FrameColor" ,"000000");
    	
    	// 描画する値目盛り線の種類の色
    	m_sFixLineColor	 = GetParam("FixLineColor"	,"000000");
    	// 点線の色 実線と同じ場合は省略可能
    	m_sDotLineColor  = GetParam("DotLineColor"	,m_sFixLineColor);// 未指定の場合のみ実線の色が入る
    	
    }
	


	// パラメータ取得(アプレットタグからグラフィックパラメータを取り出す)
	public String GetParam(String strKey,String strInit)
	{
		String strRet;
		strRet = getParameter(strKey);
		// The String overload returns an empty value as it is, while the numeric overloads treat
		// an empty value like a missing one.
		if(strRet!=null)return strRet;
		else return strInit;
	}
	public int GetParam(String strKey,int iInit)
	{
		String strRet;
		strRet = getParameter(strKey);
		if(strRet!=null && strRet.length()>0){
			return Misc.ChangeInt(strRet);
		}
		else return iInit;
	}
	public double GetParam(String strKey,double dInit)
	{
		String strRet;
		strRet = getParameter(strKey);
		if(strRet!=null && strRet.length()>0){
			return Misc.ChangeDouble(strRet);
		}
		else return dInit;
	}
	public float GetParam(String strKey,float fInit)
	{
		String strRet;
		strRet = getParameter(strKey);
		if(strRet!=null && strRet.length()>0){
			return Misc.ChangeFloat(strRet);
		}
		else return fInit;
	}


   
	// 描画カラーを無色データ以外なら変更
    public void pSetColor(Graphics gr,String sColor)
   	{
       	// An empty color leaves the Graphics color unchanged, so the next drawing reuses the last
       	// color set.
       	if(sColor.length()==0) return;
       	gr.setColor(Misc.ChangeColor(sColor));
   	}

    // 矩形の表示
    public void pFillRect(Graphics gr,int x,int y,int iWdth,int iHeight,String sColor)
    {
    	// 色セット
    	pSetColor(gr,sColor);
      	
    	// 座標変換
		Point pt  = pTransPoint(x,y);
		
    	// y names the bottom edge in chart coordinates, so after flipping, the height is
    	// subtracted to get the top edge that Graphics expects. Example: height 200, top margin 0,
    	// y 0 and rectangle height 30 fill rows 170 to 200.
    	gr.fillRect(pt.x,pt.y-iHeight,iWdth,iHeight);
    }
    
    public void pDrawRect(Graphics gr,int x,int y,int iWdth,int iHeight,String sColor)
    {
    	// 色セット
    	pSetColor(gr,sColor);
      	
    	// 座標変換
		Point pt  = pTransPoint(x,y);
		
		gr.drawRect(pt.x,pt.y-iHeight,iWdth,iHeight);
    }
    
   
   	// 直線(色変換注意)
   	public void pDrawLine(Graphics gr,int x1,int y1,int x2,int y2,String sColor)
   	{
    	// 色セット
    	pSetColor(gr,sColor);
      	
    	// 座標変換
		Point pt1  = pTransPoint(x1,y1);
		Point pt2  = pTransPoint(x2,y2);
		
	   	gr.drawLine(pt1.x,pt1.y,pt2.x,pt2.y);
   	}
   	
   	// 実線か点線を引く
   	public void pDrawLine2(Graphics gr,int x1,int y1,int x2,int y2,String sColor,int iType)
   	{
   		// Types other than 1 and 2 draw nothing.
   		if(iType==1){// 実線
   			pDrawLine(gr,x1,y1,x2,y2,sColor);
   		}
   		else if(iType==2){// 点線
   			pDrawBrokenLine(gr,x1,y1,x2,y2,sColor);
   		}
   	}

	// 文字表示(色変換注意)
    public void pDrawString(Graphics gr,int x,int y,String sMoji,String sColor)
    {
       	// 文字色
    	pSetColor(gr,sColor);
  	
    	// 座標変換
		Point pt  = pTransPoint(x,y);
		
		gr.drawString(sMoji,pt.x,pt.y);
    }
    

    
    // 線の太さ・端・繋ぎ目を設定　Graphicsをキャストする
    public void pSetStroke(Graphics g,float width,int cap_type,int but_type)
    {
    	Graphics2D gra2 = (Graphics2D) g;

		// 線の幅を決定
    	BasicStroke stroke = new BasicStroke( width,cap_type,but_type);
    	// ストロークを設定   
    	gra2.setStroke(stroke);
    }
    
    // フォントサイズを設定
    public void pSetFontSize(Graphics gr,int iSize)
    {
    	Font font = gr.getFont();
    	// Keeps the current font name but resets the style to plain.
    	gr.setFont(new Font(font.getName(), Font.PLAIN, iSize));
    }

    // 現在のフォントサイズを Get
	public int pGetFontSize(Graphics gr)
    {
		Font font = gr.getFont();
    	return font.getSize();
    }

    
    // ○の表示(中心点からの円の半径と中心座標で与える)
    public void FillOval(Graphics g,int x,int y,int r,String sColor)
    {
    	// Example: radius 5 at center (20, 30) gives a 10 by 10 box whose corner is (15, 35)
    	// before translation.
    	int iWdth = r*2;//幅 直径 diameter
    	int iHeight = r*2;//高さ
    	
    	int x_s = x - r;
    	int y_s = y + r;
    	
    	// 色セット
    	pSetColor(g,sColor);

    	// 左上の座標 中心では無い
    	Point pt  = pTransPoint(x_s,y_s);
    	
    	g.fillOval(pt.x     ,pt.y,iWdth,iHeight);
    }
    
    // 直線を点線で
   public void pDrawBrokenLine(Graphics g,int x1,int y1,int x2,int y2,String sColor)
   {
       // 点線の分割数と隙間の長さを設定
       int iSpaceX,iDashX,iSpaceY,iDashY;
	   // A zero extent on an axis gives zero dash and gap on it, so only the other coordinate
	   // advances; e.g. a vertical line steps y by 2-pixel dashes and 4-pixel gaps.
	   if(x2-x1==0){
		   iSpaceX = 0;
		   iDashX = 0;
	   }
	   else{
		   iSpaceX = 4;// 間
		   iDashX = 2;// 点線の線の長さ
      }
	   
	   if(y2-y1==0){
		   iSpaceY = 0;
		   iDashY = 0;
	   }
	   else{
		   iSpaceY = 4;// 間
		   iDashY = 2;// 点線の線の長さ
      }
  
      int start_x = x1;
      int start_y = y1;
      int end_x = start_x + iDashX;// 点線の始まりのx座標 
      int end_y = start_y + iDashY;// 点線の始まりのy座標 
       
      
      // 書く点線が終わるまでループ
      while( end_x <= x2 && end_y <= y2 )
      {
    	 // The loop needs x1 <= x2 and y1 <= y2, and it draws dashes while the dash end stays
    	 // within the end point.
    	 pDrawLine( g, start_x, start_y, end_x, end_y, sColor );
          
    	  // 書く点線の中の分割した一本の線をずらす
          start_x = end_x + iSpaceX;
          end_x = start_x + iDashX;
    	  start_y = end_y + iSpaceY;
          end_y = start_y + iDashY;
      }

      // 最後の一本の線を合わせる
      if(end_x < x2 || end_y < y2){
    	  pDrawLine( g, start_x,start_y,x2,y2,sColor);
      }
   }	


   // 座標変換　左下0ポイント＞　左上0ポイントへ
   public Point pTransPoint(int x,int y)
   {
	   Point pt;

	   pt = new Point();
	  	pt.x = x + m_iLeft;
	  	// Flips y so that 0 is the plot's bottom; example: height 200, top margin 10 and y 50 give
	  	// screen y 160.
	  	pt.y = m_iHeight - y + m_iTop;
	   
	   return pt;
   }
   // ％計算
   private int pConvartVal(int iNum)
   {
	   // Example: height 200 and 50 give 100.
	   return m_iHeight*iNum/100;
   }
   
}
// アプレット本体終了 ///////////////////////////////////////////////////////////////////////
