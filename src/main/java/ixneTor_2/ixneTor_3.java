package ixneTor_2;

public enum ixneTor_3 {
    KCqKb4n_cakemerge
}
