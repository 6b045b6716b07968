/*
 * Declares no font resource IDs; the class has no members.
 */
package com.ironSource.ironsource_mediation;

public final class R$font {
}
