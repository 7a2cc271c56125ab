/*
 * Base for the orientation helpers that GraphBar uses. It holds the parent GraphBar and the left
 * margin, and every positioning and drawing method here does nothing, so the horizontal and
 * vertical subclasses supply the real work. SetParent must be called before any subclass method,
 * because they all draw through the parent.
 */
import java.awt.FontMetrics;

// バーのグラフ 表示凡例基底クラス

class GraphBarSub{
	// 親クラス
	GraphBar m_oParent = null;
	// 外枠余白（横）
	int m_iMargin = 0;
	
	public void SetParent(GraphBar pbPar)
	{
		m_oParent = pbPar;
	}
	
	public void SetMarginW(int iMar)
	{
		m_iMargin = iMar;
	}
	
	
	// 座標を渡すと再計算してくれる
	public void CalcSectPos(int[] iaPos,int iMax)
	{
		
	}
	
	// H-Line描画
	public void DrawHLine(int iLeft,int iLen,int iPntY,String sColor,int iLineType)
	{
		
	}

	// 文字列の表示 イン側は左とセンターではそこに置く
	public void DrawSectString(int iPntY,String sMoji,String sColor,FontMetrics metric)
	{
		
	}

	// 文字列の表示 イン側は左とセンターではそこに置く
	public void DrawValString(int iPntX,String sMoji,String sColor,FontMetrics metric)
	{
		
	}

	// 文字列の表示 イン側は左とセンターではそこに置く
	public void DrawSubString(int iPntY,String sMoji,String sColor,FontMetrics metric)
	{
		
	}

	// 縁取り矩形の表示
	public void DrawBar(int iPnt,int iPnt2,int iWidth,int iOverlap,int iPnRst,String sColor,String sFrameColor)
	{
		
	}


}
