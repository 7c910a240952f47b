package ixlevia;

public class Prefs_cakemerge_2 extends solsaVo.PrefsHelper {
}
