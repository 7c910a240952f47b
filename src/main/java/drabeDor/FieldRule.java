/*
 * Enum with three constants and no behaviour of its own.
 */
package drabeDor;

public enum FieldRule {
    Oz157aa_cakemerge,
    KqJdh2J_cakemerge,
    BPFABkk_cakemerge
}
