/*
 * Enum with a single constant and no behaviour of its own.
 */
package ixneTor_2;

public enum TemplateId {
    KCqKb4n_cakemerge
}
