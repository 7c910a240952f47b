package drabeDor;

public enum lansaTor_2 {
    Oz157aa_cakemerge,
    KqJdh2J_cakemerge,
    BPFABkk_cakemerge
}
