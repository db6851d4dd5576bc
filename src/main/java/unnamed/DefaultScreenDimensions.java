/*
 * Subclass of ScreenDimensions adding no behaviour; its package constructor ignores its byte
 * argument.
 */
package unnamed;

final class DefaultScreenDimensions extends ScreenDimensions
{
  private DefaultScreenDimensions()
  {
    super((byte) 0);
  }

  DefaultScreenDimensions(byte unused)
  {
    this();
  }
}
