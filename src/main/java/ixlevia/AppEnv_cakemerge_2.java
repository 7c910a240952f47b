package ixlevia;

public class AppEnv_cakemerge_2 extends Brarator.AppContext {
}
