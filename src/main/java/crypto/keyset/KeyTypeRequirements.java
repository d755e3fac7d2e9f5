/*
 * Subclasses report only whether their key type carries an ID requirement.
 */
package crypto.keyset;

public abstract class KeyTypeRequirements {

  public abstract boolean hasIdRequirement();
}
