/**
 * Holds one reference line. SetData sets its data value, name and color together, and SetPnt
 * stores its pixel position separately once the value has been converted.
 */
class SubLineData
{
	// 値　座標 名前 色
	public double m_dVal;
	public int m_iPnt;
	public String m_sNm;
	public String m_sColor;
	    
    public void SetData(double dVal,String sNm,String sColor)
    {
    	
    	m_dVal = dVal;
    	m_sNm = sNm;
    	m_sColor = sColor;
    }
    
    public void SetPnt(int iPnt)
    {
    	m_iPnt = iPnt;
    }
    
    public double GetVal()
    {
    	return m_dVal;
    }
    public int GetPnt()
    {
    	return m_iPnt;
    }
    public String GetNm()
    {
    	return m_sNm;
    }
    public String GetColor()
    {
    	return m_sColor;
    }
    
}
