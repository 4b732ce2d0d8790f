package app.resources;

/**
 * Resource identifiers, each named after its hexadecimal value.
 */
public final class ResourceIds
{
  /**
   * The decimal value equals the hex value in the name: 2131623944 is 0x7f0e0008.
   */
  public final static int resource_7f0e0008 = 2131623944;

  public final static int resource_7f0e014c = 2131624268;

  public final static int resource_7f0e0158 = 2131624280;

  public final static int resource_7f0e0159 = 2131624281;
}
