// バーのグラフ データクラス
class BarData {
	// 値表示モード
	final static int DISP_NONE = 0;
	final static int DISP_ON = 1;
	
	// データ個数
	int m_iPntCnt;
	// 値
	String[] m_saVal;
	double[] m_daVal;
	
	// ピクセル
	int[] m_iaPnt;
	/**
	 * End of each bar along the value axis (its start plus its length), which the next bar reads
	 * through GetLastPnt when stacking.
	 */
	int[] m_iaLastPnt;

	// バーの色
	String m_sBarColor;
	String m_sFrameColor;

	// 値の表示モード
	int m_iValDispMode;

	// 自画面表示
	public void ViewGraph(GraphBar po,int[] iaBase,int iOverlap,int iWidth,BarData pobPrev)
	{
		int any,iPos;
		iPos = 0;
		
		for(any=0;any<m_iPntCnt;any++){
			if(pobPrev!=null){
				// When stacking, this bar starts where the previous bar ended at the same index;
				// otherwise it starts at 0.
				iPos=pobPrev.GetLastPnt(any);	// 前回値を取得			
			}
			// Example: the previous bar ends at 40 and this length is 25, so this bar is drawn
			// from 40 and records 65.
			m_iaLastPnt[any] = iPos+ m_iaPnt[any];	// 今回値を設定

			// iaBase is indexed by data index, so it needs at least m_iPntCnt section positions.
			po.DrawBar(iaBase[any],m_iaPnt[any],iWidth,iOverlap,iPos,m_sBarColor,m_sFrameColor);
		}
	}

	// データ値設定
	public void SetDataVal(String sVal)
	{
		m_saVal = Misc.Split(sVal,",");
		m_daVal = Misc.SplitD(sVal,",");
		m_iPntCnt = m_saVal.length;
	}

	// 下限と上限を渡して座標値に変換
	public void MakePntVal(double dMin,double dMax,double dViewLenth)
	{
		double dVal;
		int any,iVal;
		
		// Both arrays are sized to the count set by SetDataVal, so SetDataVal must be called
		// first; they are made before the range check, so an empty range leaves bars at 0.
		m_iaPnt     = new int[m_iPntCnt];
		m_iaLastPnt = new int[m_iPntCnt];

		// 割り算でエラーが出るのでチェック
		if(dMax-dMin<=0.0) return;

		for(any=0;any<m_iPntCnt;any++){
			dVal = Misc.ChangeCoodinate(m_daVal[any],dMin,dMax,dViewLenth);
			iVal = Misc.ChangeInt(dVal);
			m_iaPnt[any] = iVal;
		}		
	}

	// バー色設定
	public void SetBarColor(String sColor)
	{
		// 指定が正しければ設定、正しくなければ無視して黒にする
		if(sColor.length()==6){
			m_sBarColor = sColor;	
		}
		else{
			m_sBarColor = "000000";		
		}

	}

	public String GetBarColor()
	{
		return m_sBarColor;
	}

	
	// 枠色設定
	public void SetFrameColor(String sColor)
	{
		// 指定が正しければ設定、正しくなければ無視して黒にする
		if(sColor.length()==6){
			m_sFrameColor = sColor;	
		}
		else{
			m_sFrameColor = "000000";		
		}
	}

	public String GetFrameColor()
	{
		return m_sFrameColor;
	}

	public void SetPnt(int iInx,int iVal)
	{
		m_iaPnt[iInx] = iVal;
	}

	public int GetPnt(int iInx)
	{
		return m_iaPnt[iInx];
	}

	public int GetLastPnt(int iInx)
	{
		return m_iaLastPnt[iInx];
	}

}
