/*
 * Lays out the horizontal chart: sections run down the chart height and values run along the
 * width, so gridlines are vertical and bars extend rightward from their stack base, with all
 * drawing going through the parent GraphBar.
 */
import java.awt.FontMetrics;

// バーのグラフ 表示凡例横表示処理

class GraphBarSubH extends GraphBarSub{

	// 座標を渡すと再計算してくれる
	public void CalcSectPos(int[] iaPos,int iMax)
	{
		int iLen = m_oParent.GetHeight();// 横表示では名前付目盛りの並ぶ長さはHeight
		int iSpace = iLen / (iMax+1);
		
		for(int any=1;any<iMax+1;any++){
			// Example: height 200 and 3 sections give spacing 50 and positions 150, 100 and 50, so
			// the first section sits at the top.
			iaPos[any-1] = iLen - iSpace*any;
		}
	}
	
	// H-Line描画
	public void DrawHLine(int iLeft,int iLen,int iPntY,String sColor,int iLineType)
	{
		m_oParent.DrawLine2(iPntY,iLeft,iPntY,iLen,sColor,iLineType);
	}
	
	// 文字列の表示 イン側は左とセンターではそこに置く
	public void DrawSectString(int iPntY,String sMoji,String sColor,FontMetrics metric)
	{
		// 左マージンを−０に戻して書く
		m_oParent.DrawString(-m_iMargin, iPntY-5, sMoji, sColor);
	}
	
	// 文字列の表示 イン側は左とセンターではそこに置く
	public void DrawValString(int iPntX,String sMoji,String sColor,FontMetrics metric)
	{
		int iStrWid = metric.stringWidth(sMoji);
		int iHei = m_oParent.GetHeight();
		m_oParent.DrawString(iPntX-iStrWid/2, iHei+2, sMoji, sColor);
	}
	
	// 文字列の表示 イン側は左とセンターではそこに置く
	public void DrawSubString(int iPntY,String sMoji,String sColor,FontMetrics metric)
	{
		int iStrWid = metric.stringWidth(sMoji);
		int iAsc = metric.getAscent();
		// パネルの上に出す
		m_oParent.DrawString(iPntY-iStrWid/2,-iAsc, sMoji, sColor);
	}

	// 縁取り矩形の表示
	public void DrawBar(int iPnt,int iPnt2,int iWidth,int iOverlap,int iPnRst,String sColor,String sFrameColor)
	{
		// The bar's bottom edge is iPnt - iOverlap - iWidth; with offset -5 and width 10 it spans
		// iPnt-5 to iPnt+5.
		m_oParent.DrawRect2(iPnRst,iPnt-iOverlap-iWidth,iPnt2,iWidth,sColor,sFrameColor);
	}
	
}
