package app.taldanex;

/**
 * Has no members, and being final it cannot be subclassed.
 */
public final class Registry
{
}
