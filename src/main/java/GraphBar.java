/*
 * Draws a bar chart applet. InitParam reads the applet parameters, picks a vertical or horizontal
 * helper from the view mode, and converts section, value-scale, extra-scale, bar and sub-line
 * values into pixel positions. ViewGraph then paints section labels, value gridlines, bars,
 * sub-lines and a Trial watermark. The bars (BarData) and the helper (a GraphBarSub subclass) call
 * back into DrawBar, DrawRect2, DrawString and DrawLine2, which draw on the Graphics that
 * ViewGraph saved in m_oGraph. InitParam relies on the size, margins and value range that the base
 * class loaded first.
 */
import java.awt.BasicStroke;
import java.awt.FontMetrics;
import java.awt.Graphics;

// バーグラフクラス
public class GraphBar extends GraphBase{
	// Trial表示フラグ  加工不可
	int m_iTry = 1;
	
	// 指定に依らず縦表示の場合は縦表示処理クラス、その以外は横表示処理クラスのポインタが自動的に入る
	GraphBarSub m_oGraphSub;
	
	// 文字色 カラーコード
	String m_sColorStr;
	// 文字サイズ
	int m_iStrSize;
	
	
	// バークラスポインタ 
	BarData[] m_oaBar;
	// バーの数
	int m_iRectCnt;
	// バーの幅
	int m_iRectWidth;
	// バーを重ねるか　0-重ねない、1-ずらす、2-前のバーに積み上げる
	int m_iRectOverlap;
	// 重ねないでずらす場合の幅
	int m_iRectOffSet;
	
	// 名前付の線の表示文字列(カンマ区切りで渡される)
	String[] m_saSect;
	// 名前付の線の描画座標
	int[] m_iaPos;
	
	// 値で表示する数値文字(数値5の場合10、20などで渡す)
	String[] m_saValScale;
	// 値で表示する線の描画座標
	int[] m_iaValScale;
	
	// 描画する値目盛り線の種類
	int m_iScaleLine;
	

	// 任意追加目盛り個数
	int m_iOptScaleCnt;
	// 任意追加目盛りデータ
	SubLineData[] m_oaOptScale;
	// 任意追加目盛りの描画種類
	int m_iOptScaleMode;


	// 自画面表示用グラフィックプレーン取得
	Graphics m_oGraph;

	// サブセット
	SubLineData[] m_oaSubLine;
	int m_iSubLineCnt;
	float m_fSubLineWidth;

	String m_saDbg;

	// 外部パラメータ
	public void InitParam()
	{
		m_sColorStr = GetParam("ColorStr" 	, "000000");
		m_iStrSize = GetParam("StrSize" 	, 12);

		
		// m_iViewMode was set by the base class before InitParam runs; mode 1 uses the vertical
		// helper and every other value the horizontal one, and SetParent must precede CalcSectPos
		// because that reads the parent's size.
		if( m_iViewMode == 1 ){
			// 縦表示の場合
			m_oGraphSub = new GraphBarSubV();
		}
		else{
			// 横表示の場合（その他も）
			m_oGraphSub = new GraphBarSubH();
		}
		// 親クラスをセット
		m_oGraphSub.SetParent(this);
		// 外枠余白をセット
		m_oGraphSub.SetMarginW(m_iLeft);
		
		// 名前付目盛りを集めたデータ取得
		m_saSect = Misc.Split(GetParam("SectScale",""),",");
		// 座標をセットする配列を用意
		m_iaPos = new int[m_saSect.length];
		// パネルサイズの座標を算出
		m_oGraphSub.CalcSectPos(m_iaPos,m_saSect.length);
		

		// 値目盛りを集めたデータ取得
		m_saValScale = Misc.Split(GetParam("ValScale",""),",");
		double dValMin = GetValMin();
		double dValMax = GetValMax();
		double dVal;
		double dLen = GetValLength();
		m_iaValScale = new int[m_saValScale.length];
		// ピクセル座標を算出
		for(int any=0;any<m_saValScale.length;any++){
			dVal = Misc.ChangeCoodinate(Misc.ChangeDouble(m_saValScale[any]),dValMin,dValMax,dLen);
			m_iaValScale[any] = Misc.ChangeInt(dVal);
		}
		
		// 描画する値目盛り線の種類
		m_iScaleLine = GetParam("ScaleLine",0);
		
		
		// 任意追加目盛りを集めたデータ取得
		m_oaOptScale = MakeSubLineData(GetParam("OptScale",""),"","",2);
		// The extra scale lines get no names or colors, so each holds empty strings; their line
		// color comes from OptScaleLine instead.
		if(m_oaOptScale!=null) m_iOptScaleCnt = m_oaOptScale.length;
		else m_iOptScaleCnt = 0;
		
		// 座標とValを設定
		MakePntValSubLine(m_oaOptScale,dValMin, dValMax, dLen);

		
		// 任意追加目盛りの描画種類
		m_iOptScaleMode = GetParam("OptScaleLine",0);

		
		// バーの値、種類を設定
		m_iRectCnt = GetParam("Count",0);
		m_iRectWidth = GetParam("RectWidth",10);
		m_iRectOverlap = GetParam("RectOverlap",0);
		
		if(m_iRectOverlap==0){
			// Side-by-side mode steps by one full width per bar, while any other mode uses a fixed
			// shift of minus half a width, e.g. width 10 gives -5, centering each bar on its
			// section position.
			m_iRectOffSet = m_iRectWidth;// 重ねない場合は幅をオフセットとして扱う
		}
		else{
			m_iRectOffSet = -m_iRectWidth/2;// バーを重ねる場合は幅の半分を順にずらす
		}
		
		// バーの個数だけデータクラスポインタを作成
		m_oaBar = new BarData[m_iRectCnt];
		for(int any=0;any<m_iRectCnt;any++){
			// バークラス作成、パラメータを移し替え
			BarData oData = new BarData();
			// Each bar i reads the parameters Val i, BarColor i and FrameColor i, e.g. Val0,
			// BarColor0 and FrameColor0.
			oData.SetDataVal(GetParam("Val"+any,""));
			oData.SetBarColor(GetParam("BarColor"+any,"000000"));
			oData.SetFrameColor(GetParam("FrameColor"+any,"000000"));
			oData.MakePntVal(dValMin, dValMax, dLen);// 値をピクセルに変換
			
			// 作成したポインタを格納
			m_oaBar[any] = oData;
		}

		
		// サブライン取得
		m_oaSubLine = MakeSubLineData(GetParam("SubLine",""),GetParam("SubLineNm",""),GetParam("SubLineColor",""),2);
		// Names and colors are split per value, so each list needs at least as many entries as
		// there are SubLine values.
		if(m_oaSubLine!=null){
			m_iSubLineCnt = m_oaSubLine.length;
			MakePntValSubLine(m_oaSubLine,dValMin, dValMax, dLen);
		}
		else m_iSubLineCnt = 0;
		// サブライン線の太さ
		m_fSubLineWidth = GetParam("SubLineWidth",0.0f);

	}

	// グラフの表示
	public void ViewGraph(Graphics gr)
	{
		// Saved so that the drawing callbacks used by BarData and the helper draw on this paint's
		// Graphics.
		m_oGraph = gr;
		
		pSetFontSize(gr,m_iStrSize);
		// ベースの表示
		pViewBase(gr);
		// バーの表示
		ViewBar(gr);
		// サブライン枠の表示
		ViewSubLine(gr);
		
		// Trialの文字を表示する 
		if(m_iTry == 1){

			// The watermark is drawn twice, a yellow copy shifted 2 pixels right and down beneath
			// a black copy, and then the earlier font size is restored.
			int iBeforeSize = pGetFontSize(gr);
			
			pSetFontSize(gr,50);
			pDrawString(gr,GetWidth()/4+2,GetHeight()/2-2,"T r i a l", "f7fb58");
			pDrawString(gr,GetWidth()/4  ,GetHeight()/2  ,"T r i a l", "000000");
			
			pSetFontSize(gr, iBeforeSize);
			
		}
	    
	}
	
	// バーを表示
	public void ViewBar(Graphics gr)
	{
		int any,iOverlap;
		BarData pPrev = null;
		
		// バーのずらし幅
		iOverlap = m_iRectOffSet;

		// Total width of all bars side by side; subtracting half of it centers the group on the
		// section position.
		int iWid = m_iRectWidth*m_iRectCnt;
		
		for(any=0;any<m_iRectCnt;any++){
			BarData pData = m_oaBar[any];
			
			// バー重ね合わせ方法
			if(m_iRectOverlap==0){
				// Example: width 10 and 3 bars give offsets -15, -5 and 5, so the bars fill 30
				// pixels centered on the position.
				iOverlap = m_iRectOffSet * any - iWid/2;// 重ねない場合は毎回幅を足していく
			}
			else if(m_iRectOverlap==2){
				// Stacking mode passes the previous bar, whose end positions its own ViewGraph has
				// just set, so the drawing order matters; the first bar, and every bar in mode 1,
				// gets null and starts at 0.
				if(any>0) pPrev = m_oaBar[any-1];	// ２つ目の重ね合わせ方法
			}
			pData.ViewGraph(this,m_iaPos,iOverlap,m_iRectWidth,pPrev);			

		}			
	}

	// サブライン枠表示
	public void ViewSubLine(Graphics g)
	{
		// 太さを変更
		if(m_fSubLineWidth>0.0f){
			// The stroke stays set on this Graphics after the method returns.
			pSetStroke(g,m_fSubLineWidth,BasicStroke.CAP_ROUND,BasicStroke.JOIN_ROUND );
		}
		
		int iLen = GetSectLength();
		SubLineData p;
		int iPos;
		
		// メトリクスを取得する
		FontMetrics metric =  g.getFontMetrics();

		for(int any=0;any<m_iSubLineCnt;any++){
			p = m_oaSubLine[any];
			iPos = p.GetPnt();
			String sColor = p.GetColor();
			// 名前を表示
			m_oGraphSub.DrawSubString(iPos,p.GetNm(),sColor,metric);
			// サブライン枠を表示
			m_oGraphSub.DrawHLine(0,iLen,iPos,sColor,1);
		}
		
	}
	

	// 直線(点線可)
	public void DrawLine2(int x1,int y1,int x2,int y2,String color,int iType)
	{
		pDrawLine2(m_oGraph, x1, y1, x2, y2,color,iType);
	}
	// 文字表示
	public void DrawString(int x,int y,String sMoji,String sColor)
	{
		pDrawString(m_oGraph,x,y,sMoji,sColor);
	}
	
	// 矩形の表示
	public void FillRect(int x,int y,int iWdth,int iHeight,String sColor)
	{
		pFillRect(m_oGraph,x,y,iWdth,iHeight,sColor);
	}
	
	// 縁取り矩形の表示
	public void DrawRect(int x,int y,int iWdth,int iHeight,String sColor)
	{
		pDrawRect(m_oGraph,x,y,iWdth,iHeight,sColor);
	}
	
	// バー1本描画
	public void DrawBar(int iPnt,int iPnt2,int iWidth,int iOverlap,int iPnRst,String sColor,String sFrameColor)
	{
		m_oGraphSub.DrawBar(iPnt,iPnt2,iWidth,iOverlap,iPnRst,sColor,sFrameColor);
		
	}
	
	public void DrawRect2(int x,int y,int iWdth,int iHeight,String sColor,String sFrameColor)
	{
		pFillRect(m_oGraph,x,y,iWdth,iHeight,sColor);
		pDrawRect(m_oGraph,x,y,iWdth,iHeight,sFrameColor);

	}
	

	//太さ　種類　繋ぎ目
	public void SetStroke(float width,int cap_type,int but_type)
	{
		pSetStroke(m_oGraph,width,cap_type,but_type);
	}
	

	private void pViewBase(Graphics gr)
	{
		int any;
		
		// メトリクスを取得する
		FontMetrics metric =  gr.getFontMetrics();

		// 名前付の線の表示
		for(any=0;any<m_saSect.length;any++){
			m_oGraphSub.DrawSectString(m_iaPos[any],m_saSect[any],m_sColorStr,metric);
		}		
		
		
		// 描画する値目盛り線の種類の色を得る
		String sScale = GetScaleLineColor(m_iScaleLine);
		int iLen = GetSectLength();
		
		
		// 値目盛りの表示
		for(any=0;any<m_iaValScale.length;any++){
			// 値の表示
			int iValPos = m_iaValScale[any];
			m_oGraphSub.DrawValString(iValPos,m_saValScale[any],m_sColorStr,metric);
			// 目盛り線の表示
			m_oGraphSub.DrawHLine(0,iLen,iValPos,sScale,m_iScaleLine);
		}
		
		
		// 任意追加目盛りの描画種類の色を得る
		String sOptScale = GetScaleLineColor(m_iOptScaleMode);

		// 任意追加目盛りの表示(未指定の場合は個数0)
		for(any=0;any<m_iOptScaleCnt;any++){
			SubLineData p = m_oaOptScale[any];

			// 目盛り線を表示
			m_oGraphSub.DrawHLine(0,iLen,p.GetPnt(),sOptScale,m_iOptScaleMode);
		}

	}
	
	// データ文字列から、サブライン位置データ構造体を作成
	SubLineData[] MakeSubLineData(String sData,String sName,String sColor,int iSepLen)
	{
		SubLineData[] objAll;
		SubLineData objData;
		
		if(sData == ""){
			return null;
		}

		double[] dVal = Misc.SplitD(sData,",");
		double dData;
		
		String[] sNm;
		if(sName != ""){
			sNm = Misc.Split(sName,",");
		}
		else sNm = null;		
		String sNmStr = "";
		
		String[] sCol;
		if(sColor != ""){
			sCol = Misc.Split(sColor,",");
		}
		else sCol = null;
		String sColorStr = "";
		
		int iMax = dVal.length;

		objAll = new SubLineData[iMax];
		
		for(int any=0;any<iMax;any++){
			
			// Without a name or color list, every line keeps the empty string set above.
			if(sNm!=null) sNmStr = sNm[any];
			if(sCol!=null) sColorStr = sCol[any];
			objData = new SubLineData();
			dData = dVal[any];
			objData.SetData(dData,sNmStr,sColorStr);
			objAll[any] = objData;
		}
		return objAll;
	}
	
	// サブラインを渡して座標値に変換
	public void MakePntValSubLine(SubLineData[] oaData,double dMin,double dMax,double dViewLenth)
	{
		if(oaData==null) return;
		
		double dVal;
		int iVal;
		
		// 割り算でエラーが出るのでチェック
		if(dMax-dMin<=0.0) return;
		
		for(int any=0;any<oaData.length;any++){
			SubLineData oData = oaData[any];
			dVal = Misc.ChangeCoodinate(oData.GetVal(),dMin,dMax,dViewLenth);
			iVal = Misc.ChangeInt(dVal);
			
			oData.SetPnt(iVal);// 座標を設定
		}		
	}
	
	// 目盛り線の色を返す
	String GetScaleLineColor(int iScaleLine)
	{
		String sColor;
		
		// 描画する値目盛り線の種類の色を得る
		if(iScaleLine == 1){
			// Type 1 takes the solid-line color and type 2 the dotted-line color; any other type
			// gets an empty string, which pSetColor ignores, and pDrawLine2 draws nothing for that
			// type.
			sColor = GetFixLineColor();
		}
		else if(iScaleLine == 2){
			sColor = GetDotLineColor();
		}
		else sColor = "";
		
		return sColor;
	}

	
}
