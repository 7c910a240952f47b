package drabeDor;

/** How often a field occurs in a message: the schema's option, by constant name. */
public enum lansaTor_2 {
    /** required */
    Oz157aa_cakemerge,
    /** optional */
    KqJdh2J_cakemerge,
    /** repeated */
    BPFABkk_cakemerge
}
