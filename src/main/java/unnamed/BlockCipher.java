package unnamed;

/** One step of a block cipher over a block of bytes. */
interface BlockCipher {
    void processBlock(byte[] input, byte[] output);
}
