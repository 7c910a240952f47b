package solsaVo;

public class ReportKeys {

    public static final String REPORT_ERROR = RenbeMex.RenbeMex_2.SolveDor(new byte[]{}, "");
}
