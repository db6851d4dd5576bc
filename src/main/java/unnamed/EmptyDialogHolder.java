/*
 * Subclass of DialogHolderBase whose constructor ignores the holder it is given.
 */
package unnamed;

final class EmptyDialogHolder extends DialogHolderBase
{
  EmptyDialogHolder(DialogHolder holder)
  {
  }
}
