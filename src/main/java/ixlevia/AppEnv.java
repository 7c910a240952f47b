/*
 * Subclass of Brarator.AppContext with no members of its own; StatsAgent reaches init, getContext
 * and getHandler through it.
 */
package ixlevia;

public class AppEnv extends Brarator.AppContext {
}
