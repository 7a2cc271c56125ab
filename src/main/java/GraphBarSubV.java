/*
 * Lays out the vertical chart: sections run across the chart width and values run up the height,
 * so gridlines are horizontal and bars rise from their stack base, with all drawing going through
 * the parent GraphBar.
 */
import java.awt.FontMetrics;

// バーのグラフ 表示凡例縦表示処理
class GraphBarSubV extends GraphBarSub{
	
	// 座標を渡すと再計算してくれる
	public void CalcSectPos(int[] iaPos,int iMax)
	{
		
		int iLen = m_oParent.GetWidth();// 縦表示では名前付目盛りの並ぶ長さはWidth
		int iSpace = iLen / (iMax+1);
		
		for(int any=1;any<iMax+1;any++){
			// Example: width 300 and 3 sections give spacing 75 and positions 75, 150 and 225 from
			// the left.
			iaPos[any-1] = iSpace*any;
		}
	}
	
	
	// H-Line描画
	public void DrawHLine(int iLeft,int iLen,int iPntY,String sColor,int iLineType)
	{
		m_oParent.DrawLine2(iLeft,iPntY,iLen,iPntY,sColor,iLineType);
	}
	
	// 文字列の表示 イン側は左とセンターではそこに置く
	public void DrawSectString(int iPntY,String sMoji,String sColor,FontMetrics metric)
	{
		int iStrWid = metric.stringWidth(sMoji);
		int iAsc = metric.getAscent();
		int iDesc = metric.getDescent();
		// 下側へ出す
		m_oParent.DrawString(iPntY-iStrWid/2,-(iAsc+iDesc), sMoji, sColor);

	}
	
	// 文字列の表示 イン側は左とセンターではそこに置く
	public void DrawValString(int iPntX,String sMoji,String sColor,FontMetrics metric)
	{
		int iAsc = metric.getAscent();
		// An x of minus the margin lands at the applet's left edge after translation, and half the
		// ascent roughly centers the text on the line.
		m_oParent.DrawString(-m_iMargin, iPntX-iAsc/2, sMoji, sColor);
	}
	
	// 文字列の表示 イン側は左とセンターではそこに置く
	public void DrawSubString(int iPntY,String sMoji,String sColor,FontMetrics metric)
	{
		int iWid = m_oParent.GetWidth();
		int iAsc = metric.getAscent();
		// パネルの右に出す
		m_oParent.DrawString(iWid+5,iPntY-iAsc/2, sMoji, sColor);
	}

	// 縁取り矩形の表示
	public void DrawBar(int iPnt,int iPnt2,int iWidth,int iOverlap,int iPnRst,String sColor,String sFrameColor)
	{
		m_oParent.DrawRect2(iPnt+iOverlap,iPnRst,iWidth,iPnt2,sColor,sFrameColor);
	}
	
}
