package unnamed;

/** One round of a cipher over a block of bytes. */
interface RoundFunction {
    void applyRound(byte[] in, byte[] out);
}
