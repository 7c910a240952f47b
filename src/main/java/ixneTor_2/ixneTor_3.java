package ixneTor_2;

/** How stored keys are encrypted. */
public enum ixneTor_3 {
    KCqKb4n_cakemerge
}
