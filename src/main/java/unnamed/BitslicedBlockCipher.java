/*
 * Runs a fixed straight-line network of AND, OR, XOR and AND-NOT operations over integer fields of
 * a shared CipherState. Because these operators act on each bit on its own, every bit position of
 * those words goes through the same boolean circuit independently. The class holds only a
 * reference to that state, handed in at construction, so everything processBlock computes stays in
 * the caller's object and carries over between calls. processBlock has no loops or branches. Each
 * assignment either builds an intermediate term in a field that is reused again and again, or
 * folds a term into a field with XOR. Later lines depend on the exact intermediate values, so the
 * order of statements fixes the result, and calling it twice applies the network twice to the
 * changing state.
 */
package unnamed;

/**
 * Every instance built over the same CipherState object reads and writes that object's fields, so
 * calls made through different instances change each other's inputs.
 */
final class BitslicedBlockCipher implements BlockCipher {

    /**
     * Set once by the private constructor and never reassigned here; processBlock dereferences it
     * on every statement, so a null state makes the very first assignment throw
     * NullPointerException.
     */
    private CipherState state;

    /**
     * Stores the caller's CipherState reference as given rather than a copy, so the caller sees
     * each change processBlock makes, and changes the caller makes are seen by the next call.
     */
    private BitslicedBlockCipher(
                                 CipherState param) {
        state = param;
    }

    /**
     * Package-visible way to create an instance; it hands param to the private constructor, which
     * is the only place the state reference is set.
     */
    BitslicedBlockCipher(CipherState param,
                         byte marker) {
        this(param);
    }

    // Evaluates one stage of the boolean circuit on the shared state; the arrays are not read or written here.
    @Override
    public final void processBlock(byte[] input, byte[] output) {
        // The opening assignments read ce, bq, z, bS, br and bU as left by earlier code. bU must
        // be consumed here, folded into br, before the next group overwrites it with b ^ ad.
        // Reordering these lines would feed a different bU into br.
        state.ce = state.bq ^ state.ce;
        state.ce = state.ce ^ state.z;
        state.bS = state.ce ^ state.bS;
        state.br = state.z & state.br;
        state.br = state.bU ^ state.br;
        // bU becomes b ^ ad and ce is rebuilt from it; the earlier ce has already been XORed into
        // bS, so moving this group above that fold would change bS.
        state.bU = state.b ^ state.ad;
        state.ce = state.bU ^ state.N;
        // (N | bU) ^ bU equals N & ~bU. For example, N=1100 and bU=1010 give N|bU=1110, and XOR
        // with bU leaves 0100, which is N & ~bU. That term is then folded into av.
        state.bq = state.N | state.bU;
        state.bq = state.bU ^ state.bq;
        state.av = state.bq ^ state.av;
        // N | bU is computed again instead of reused because bq now holds N & ~bU; this time it is
        // masked by ~al, XORed with bZ and folded into bP.
        state.bq = state.N | state.bU;
        state.bq = state.bq & (~state.al);
        state.bq = state.bZ ^ state.bq;
        state.bP = state.bq ^ state.bP;
        // A new bq chain: b & ~N, XOR ad, OR al, XOR bI, OR V, XOR av. Its result is read once
        // more, when it is XORed into bI just before ai is updated.
        state.bq = state.b & (~state.N);
        state.bq = state.ad ^ state.bq;
        state.bq = state.al | state.bq;
        state.bq = state.bI ^ state.bq;
        state.bq = state.V | state.bq;
        state.bq = state.av ^ state.bq;
        // av is overwritten only after its previous value fed the bq chain above. The new chain
        // ends by folding av into aV and aV into A.
        state.av = state.b ^ state.r;
        state.av = state.av & state.z;
        state.av = state.bR ^ state.av;
        state.av = state.al & (~state.av);
        state.av = state.br ^ state.av;
        state.aV = state.av ^ state.aV;
        // A accumulates aV by XOR. The two following terms, aV = A & ~Q and av = Q | A, read the
        // updated A, so they must stay after this line.
        state.A = state.aV ^ state.A;
        state.aV = state.A & (~state.Q);
        state.av = state.Q | state.A;
        // bR = ad & b feeds the bI, bF and aN chains below. It keeps this value until it is
        // rewritten as ad & ~bR further down, and that rewrite depends on it.
        state.bR = state.ad & state.b;
        state.bI = state.bR & state.al;
        state.bI = state.bL ^ state.bI;
        state.bI = state.bI & (~state.V);
        state.bF = state.bR ^ state.bF;
        state.as = state.bF ^ state.as;
        state.as = state.V | state.as;
        state.bF = state.bR & (~state.N);
        state.bF = state.bU ^ state.bF;
        state.bF = state.al | state.bF;
        state.bF = state.ce ^ state.bF;
        // aH takes bF, is ORed with F, XORed with au and folded into ag. The updated ag then gives
        // aH = Q & ~ag and au = A & ~ag, so the old au must be read before this point.
        state.aH = state.bF ^ state.aH;
        state.aH = state.aH | state.F;
        state.aH = state.au ^ state.aH;
        state.ag = state.aH ^ state.ag;
        state.aH = state.Q & (~state.ag);
        state.au = state.A & (~state.ag);
        state.bF = state.N | state.bR;
        state.bF = state.aN ^ state.bF;
        // bR & ~N followed by XOR with bR leaves bR & N. For example, bR=0110 and N=0101 give
        // bR&~N=0010, and XOR with bR yields 0100, which equals bR & N.
        state.aN = state.bR & (~state.N);
        state.aN = state.bR ^ state.aN;
        state.bU = state.aN & (~state.al);
        state.bU = state.aL ^ state.bU;
        state.bI = state.bU ^ state.bI;
        state.bI = state.bI | state.F;
        state.bI = state.bq ^ state.bI;
        // ai folds in the bI chain. The block that follows builds many terms from ai, g, M and o,
        // and most of them are combined with E or w further down.
        state.ai = state.bI ^ state.ai;
        state.bI = state.g & state.ai;
        state.bq = state.g & (~state.ai);
        state.bq = state.bq & state.o;
        state.bq = state.ai ^ state.bq;
        state.bh = state.ai ^ state.bh;
        // aL and bU both start as g & (ai & ~M). bU is then XORed with ai, which clears from ai
        // the bits where g is set and M is clear, and bU is also folded into cf.
        state.bU = state.ai & (~state.M);
        state.aL = state.g & state.bU;
        state.bU = state.g & state.bU;
        state.bU = state.ai ^ state.bU;
        state.cf = state.bU ^ state.cf;
        state.bU = state.bU & (~state.o);
        state.bU = state.ai ^ state.bU;
        // bL = M & ~ai, and bZ = (g & bL) ^ bL reduces to bL & ~g before being cleared where o is
        // set. bh, which bL is XORed with, already holds ai XORed with its previous value.
        state.bL = state.M & (~state.ai);
        state.bZ = state.g & state.bL;
        state.bZ = state.bL ^ state.bZ;
        state.bZ = state.bZ & (~state.o);
        state.bL = state.g & state.bL;
        state.bL = state.o & (~state.bL);
        state.bL = state.bh ^ state.bL;
        // bh is first M | ai, giving bc = g & ~(M | ai). bc keeps that value until the E block
        // reads it and then overwrites it. bh is later rebuilt as M & ai.
        state.bh = state.M | state.ai;
        state.bc = state.g & (~state.bh);
        state.bI = state.bh ^ state.bI;
        state.bI = state.o & (~state.bI);
        state.bC = state.bh & (~state.ai);
        state.bC = state.g & (~state.bC);
        state.bC = state.bh ^ state.bC;
        state.bh = state.M & state.ai;
        // aT = (M & ai) ^ g, ORed with o. be is ai & ~(M & ai), and both be and bg hang on it: bg
        // ends as cd ^ (o | g & ~be).
        state.aT = state.bh ^ state.g;
        state.aT = state.o | state.aT;
        state.be = state.ai & (~state.bh);
        state.bg = state.g & (~state.be);
        state.ao = state.bg & state.o;
        state.bg = state.o | state.bg;
        state.bg = state.cd ^ state.bg;
        state.be = state.g & (~state.be);
        state.be = state.bh ^ state.be;
        state.aT = state.be ^ state.aT;
        // aO and bg read the old cd before cd is reassigned to M ^ ai. Moving the reassignment up
        // would change both of them.
        state.aO = state.bh ^ state.aO;
        state.aO = state.o & state.aO;
        state.aO = state.cd ^ state.aO;
        // cd = M ^ ai gives bG, and is then XORed with g so that cd holds M ^ ai ^ g. That value
        // is folded into ao and later read in the E block.
        state.cd = state.M ^ state.ai;
        state.bG = state.g & (~state.cd);
        state.bG = state.bh ^ state.bG;
        state.bI = state.bG ^ state.bI;
        state.cd = state.cd ^ state.g;
        state.ao = state.cd ^ state.ao;
        // aN, V, bf, F and bP combine into cb, which is then folded into k.
        state.cb = state.aN ^ state.cb;
        state.cb = state.V | state.cb;
        state.cb = state.bf ^ state.cb;
        state.cb = state.cb & (~state.F);
        state.cb = state.bP ^ state.cb;
        state.k = state.cb ^ state.k;
        // bR still holds ad & b, so ad & ~bR equals ad & ~b. For example, ad=1100 and b=1010 give
        // ad&b=1000, so ad & ~1000 = 0100.
        state.bR = state.ad & (~state.bR);
        state.bR = state.N | state.bR;
        state.bR = state.bY ^ state.bR;
        state.bY = state.al & (~state.bR);
        state.bY = state.ce ^ state.bY;
        state.am = state.bY ^ state.am;
        state.bR = state.bR & (~state.al);
        state.bR = state.bF ^ state.bR;
        state.as = state.bR ^ state.as;
        state.as = state.as & (~state.F);
        state.as = state.am ^ state.as;
        state.i = state.as ^ state.i;
        // After i is updated, several fields get copies of the same i/G terms: as, ce and bP get i
        // & ~G, and am, bY and cb get i & G. Each copy is then changed along its own path, so they
        // must stay separate fields.
        state.as = state.i & (~state.G);
        state.am = state.i & state.G;
        state.bR = state.am & (~state.y);
        state.bF = state.am & (~state.y);
        state.bY = state.i & state.G;
        state.ce = state.i & (~state.G);
        // G ^ (i & ~G) equals i | G. For example, i=1100 and G=1010 give i&~G=0100, and XOR with G
        // gives 1110.
        state.ce = state.G ^ state.ce;
        state.cb = state.i & state.G;
        state.bP = state.i & (~state.G);
        // bf = j & ~b must survive until it is XORed into ap ahead of the O update; bf is only
        // reassigned after that read.
        state.bf = state.j & (~state.b);
        state.bw = state.bf ^ state.bw;
        state.bw = state.bw & (~state.al);
        state.bw = state.br ^ state.bw;
        state.bV = state.bw ^ state.bV;
        // E folds in bV. The next block pairs E with a and ac, and also completes terms prepared
        // from ai, namely aL, bC and bZ, by ORing them with E.
        state.E = state.bV ^ state.E;
        state.aL = state.E | state.aL;
        state.aL = state.bq ^ state.aL;
        state.bC = state.E | state.bC;
        state.bC = state.be ^ state.bC;
        state.bZ = state.E | state.bZ;
        state.bZ = state.aT ^ state.bZ;
        state.bN = state.E ^ state.bN;
        // aT = a | E, so be = aT & ~E equals a & ~E. For example, a=1100 and E=1010 give aT=1110
        // and be=0100.
        state.aT = state.a | state.E;
        state.be = state.aT & (~state.E);
        state.bq = state.ac & (~state.be);
        state.bq = state.a ^ state.bq;
        state.bV = state.ac & (~state.aT);
        state.bV = state.aT ^ state.bV;
        state.bw = state.ac & (~state.aT);
        // br = a & E, and aN, cd and bG each start from ac & br. aD = a & ~E then seeds bp, aJ, aS
        // and ch as ac & aD. aD itself is narrowed last because those four read it first.
        state.br = state.a & state.E;
        state.aN = state.ac & state.br;
        state.aN = state.a ^ state.aN;
        state.cd = state.ac & state.br;
        state.bG = state.ac & state.br;
        state.bG = state.E ^ state.bG;
        state.aD = state.a & (~state.E);
        state.bw = state.aD ^ state.bw;
        state.bp = state.ac & state.aD;
        state.az = state.aD ^ state.ac;
        state.aJ = state.ac & state.aD;
        state.aJ = state.E ^ state.aJ;
        state.aS = state.ac & state.aD;
        state.ch = state.ac & state.aD;
        state.ch = state.br ^ state.ch;
        state.aD = state.ac & state.aD;
        // bh (M & ai) is cleared where E is set and XORed with bc. bc still holds g & ~(M | ai)
        // here and is overwritten just after this read.
        state.bh = state.bh & (~state.E);
        state.bh = state.bc ^ state.bh;
        state.bc = state.ac & state.E;
        state.bc = state.br ^ state.bc;
        // ci = E & ~a is XORed into bp before ci itself is narrowed to ac & ci, so bp gets the
        // unnarrowed term.
        state.ci = state.E & (~state.a);
        state.bp = state.ci ^ state.bp;
        state.ci = state.ac & state.ci;
        state.bI = state.E | state.bI;
        state.bI = state.bL ^ state.bI;
        state.bL = state.ac & state.E;
        state.bL = state.a ^ state.bL;
        state.cf = state.cf & (~state.E);
        state.cf = state.aO ^ state.cf;
        // bg is completed with ao while ao still holds its value from the ai block; only after
        // this does ao become a ^ E.
        state.bg = state.bg & (~state.E);
        state.bg = state.ao ^ state.bg;
        // With ao = a ^ E, aO = ac & ~ao, and ao is XORed into ci and aS. ao is then rebuilt as a
        // ^ (ac & ~(a ^ E)).
        state.ao = state.a ^ state.E;
        state.aO = state.ac & (~state.ao);
        state.ci = state.ao ^ state.ci;
        state.aS = state.ao ^ state.aS;
        state.ao = state.ac & (~state.ao);
        state.ao = state.a ^ state.ao;
        state.bU = state.bU & (~state.E);
        state.bU = state.aF ^ state.bU;
        // bf (still j & ~b) is folded through ap, bs and aR. aR is masked as H & ~aR, XORed with
        // n, and folded into O.
        state.ap = state.bf ^ state.ap;
        state.bs = state.ap ^ state.bs;
        state.aR = state.bs ^ state.aR;
        state.aR = state.H & (~state.aR);
        state.aR = state.n ^ state.aR;
        state.O = state.aR ^ state.O;
        // After O changes, aR and n both get y & ~O, and bs and ap both get O | y. These pairs
        // begin equal and change differently in the c block.
        state.aR = state.y & (~state.O);
        state.n = state.y & (~state.O);
        state.bs = state.O | state.y;
        state.ap = state.O | state.y;
        // (r | b) ^ b equals r & ~b. For example, r=0011 and b=0101 give r|b=0111, and XOR with b
        // leaves 0010. The term continues through z, ca and aM into m.
        state.bf = state.r | state.b;
        state.bf = state.b ^ state.bf;
        state.bf = state.bf & state.z;
        state.bf = state.ca ^ state.bf;
        state.aM = state.bf ^ state.aM;
        state.aM = state.H & (~state.aM);
        state.aM = state.bS ^ state.aM;
        state.m = state.aM ^ state.m;
        // ba is masked by ~c, XORed with bJ, folded into aC, ORed with ae and XORed with bu, and
        // the result is folded into L.
        state.ba = state.ba & (~state.c);
        state.ba = state.bJ ^ state.ba;
        state.aC = state.ba ^ state.aC;
        state.aC = state.ae | state.aC;
        state.aC = state.bu ^ state.aC;
        state.L = state.aC ^ state.L;
        // From here many terms take L ANDed with a stored field, or with its complement, and then
        // XOR another stored field. They combine into aq, s, aw, ax, bv and the rest, and aq ends
        // by folding into q.
        state.aq = state.L & state.aq;
        state.aq = state.s ^ state.aq;
        state.aq = state.aq | state.aj;
        state.s = state.L & state.ax;
        state.s = state.an ^ state.s;
        state.s = state.bA | state.s;
        state.bK = state.L & state.bK;
        state.bK = state.aQ ^ state.bK;
        state.aA = state.L & (~state.aA);
        state.aA = state.by ^ state.aA;
        state.aw = state.L & state.aw;
        // aw reads ay while ay still holds its incoming value; ay is reassigned to aB ^ (L & ~bo)
        // only afterward.
        state.aw = state.ay ^ state.aw;
        state.aw = state.aw | state.aj;
        state.ay = state.L & (~state.bo);
        state.ay = state.aB ^ state.ay;
        state.s = state.ay ^ state.s;
        state.ax = state.L & state.ax;
        state.ax = state.bO ^ state.ax;
        state.ax = state.bA | state.ax;
        state.bv = state.L & state.bv;
        state.bv = state.at ^ state.bv;
        state.bv = state.bv & (~state.aj);
        state.aG = state.L & (~state.aG);
        state.aG = state.ar ^ state.aG;
        state.aq = state.aG ^ state.aq;
        state.q = state.aq ^ state.q;
        // aq = G & q here, so aG = G & ~aq equals G & ~q. aG is then set to i & ~(G & ~q) and
        // XORed with aq.
        state.aq = state.G & state.q;
        state.cb = state.aq ^ state.cb;
        state.cb = state.y | state.cb;
        state.aG = state.G & (~state.aq);
        state.aG = state.i & (~state.aG);
        state.aG = state.aq ^ state.aG;
        state.ar = state.i & state.aq;
        state.at = state.i & state.q;
        state.bO = state.at & (~state.y);
        state.bO = state.ce ^ state.bO;
        state.at = state.y | state.at;
        state.ay = state.G & (~state.q);
        state.ay = state.ay ^ state.i;
        state.bF = state.ay ^ state.bF;
        state.bF = state.bF & (~state.a);
        state.aB = state.q & (~state.G);
        state.by = state.i & state.aB;
        state.by = state.aq ^ state.by;
        state.by = state.y | state.by;
        state.by = state.aG ^ state.by;
        state.bY = state.aB ^ state.bY;
        state.aG = state.bY & (~state.y);
        state.aG = state.as ^ state.aG;
        state.aG = state.aG & (~state.a);
        state.aG = state.bO ^ state.aG;
        state.bY = state.y & (~state.bY);
        state.bY = state.as ^ state.bY;
        state.bY = state.a | state.bY;
        state.bO = state.aB & (~state.a);
        state.aB = state.aB | state.y;
        state.aq = state.q | state.G;
        state.aQ = state.aq ^ state.i;
        state.cb = state.aQ ^ state.cb;
        // aq is now q | G, so aQ = aq & ~G equals q & ~G. For example, q=0110 and G=0011 give
        // aq=0111, and aQ=0100.
        state.aQ = state.aq & (~state.G);
        state.bP = state.aQ ^ state.bP;
        state.an = state.bP | state.y;
        state.an = state.am ^ state.an;
        state.an = state.an & (~state.a);
        state.bP = state.bP | state.y;
        state.bP = state.ay ^ state.bP;
        state.bY = state.bP ^ state.bY;
        state.bP = state.i & (~state.aq);
        state.bP = state.aq ^ state.bP;
        state.bP = state.y & (~state.bP);
        state.bP = state.ce ^ state.bP;
        state.bO = state.bP ^ state.bO;
        // bP = q ^ G drives ce, at, bR and ar. bR ends by combining with cb and a, and ar ends by
        // folding into an.
        state.bP = state.q ^ state.G;
        state.ce = state.i & state.bP;
        state.ce = state.aQ ^ state.ce;
        state.aB = state.ce ^ state.aB;
        state.aB = state.aB & (~state.a);
        state.aB = state.by ^ state.aB;
        state.at = state.bP ^ state.at;
        state.bF = state.at ^ state.bF;
        state.bR = state.bP ^ state.bR;
        state.bR = state.a | state.bR;
        state.bR = state.cb ^ state.bR;
        state.ar = state.bP ^ state.ar;
        state.ar = state.y & state.ar;
        state.ar = state.as ^ state.ar;
        state.an = state.ar ^ state.an;
        // bl, bo and bd are built from L and stored fields; bd is folded into w.
        state.bl = state.L & state.bl;
        state.bl = state.bB ^ state.bl;
        state.ax = state.bl ^ state.ax;
        state.bo = state.L & (~state.bo);
        state.bo = state.bD ^ state.bo;
        state.bo = state.bo | state.bA;
        state.bd = state.L & (~state.bd);
        state.bd = state.bk ^ state.bd;
        state.bd = state.bd & (~state.aj);
        state.bd = state.aA ^ state.bd;
        state.w = state.bd ^ state.w;
        // Four terms take the same form: the new w ANDs a term prepared in the ai/E blocks
        // (complemented for bh, bC and cf), XORs a second prepared term, and folds the result into
        // D, H, Z or ad.
        state.bh = state.w & (~state.bh);
        state.bh = state.bg ^ state.bh;
        state.D = state.bh ^ state.D;
        state.aL = state.aL & state.w;
        state.aL = state.bU ^ state.aL;
        state.H = state.aL ^ state.H;
        state.bC = state.w & (~state.bC);
        state.bC = state.bI ^ state.bC;
        state.Z = state.bC ^ state.Z;
        state.cf = state.w & (~state.cf);
        state.cf = state.bZ ^ state.cf;
        state.ad = state.cf ^ state.ad;
        // bn is XORed into bo, then bn becomes (ah & bo) ^ ax and is folded into ak. ak then gates
        // the next long block through ~ak and ak | x.
        state.bn = state.L & (~state.bn);
        state.bn = state.bM ^ state.bn;
        state.bo = state.bn ^ state.bo;
        state.bn = state.ah & state.bo;
        state.bn = state.ax ^ state.bn;
        state.ak = state.bn ^ state.ak;
        state.bn = state.ch & (~state.ak);
        state.bn = state.ao ^ state.bn;
        state.bn = state.M & (~state.bn);
        state.ao = state.bq & (~state.ak);
        state.ao = state.bG ^ state.ao;
        state.aT = state.aT & (~state.ak);
        state.aT = state.aN ^ state.aT;
        state.aT = state.M & (~state.aT);
        state.aJ = state.aJ & (~state.ak);
        state.aJ = state.bq ^ state.aJ;
        state.aN = state.ak & (~state.bp);
        state.aN = state.br ^ state.aN;
        state.bV = state.bV & (~state.ak);
        state.bV = state.E ^ state.bV;
        state.aT = state.bV ^ state.aT;
        state.aT = state.U | state.aT;
        state.bV = state.bq & (~state.ak);
        state.bV = state.ch ^ state.bV;
        state.bV = state.M & state.bV;
        state.bL = state.ak | state.bL;
        state.bL = state.az ^ state.bL;
        state.bV = state.bL ^ state.bV;
        state.aT = state.bV ^ state.aT;
        // l folds in aT, which collects terms gated by ak, M and U.
        state.l = state.aT ^ state.l;
        state.an = state.an & (~state.ak);
        state.an = state.bY ^ state.an;
        // After F updates, its combinations with ad are built. For example, F=1100 and ad=1010
        // give an=1110, aT=0100, bV=1000, bL=0010, az=0100, bG=0110 and bM=0010.
        state.F = state.an ^ state.F;
        state.an = state.F | state.ad;
        state.aT = state.an & (~state.ad);
        state.bV = state.ad & state.F;
        state.bL = state.ad & (~state.bV);
        state.az = state.F & (~state.ad);
        state.bG = state.F ^ state.ad;
        state.bM = state.ad & (~state.F);
        state.aS = state.aS & (~state.ak);
        state.aS = state.be ^ state.aS;
        state.be = state.ak | state.ci;
        state.be = state.bw ^ state.be;
        state.be = state.M & (~state.be);
        state.be = state.aJ ^ state.be;
        state.aG = state.ak | state.aG;
        state.aG = state.bF ^ state.aG;
        state.aG = state.aG ^ state.bA;
        state.bF = state.ak & (~state.a);
        state.bF = state.ch ^ state.bF;
        state.bF = state.M & state.bF;
        state.bF = state.aN ^ state.bF;
        state.bF = state.U | state.bF;
        state.bF = state.be ^ state.bF;
        // j folds in bF, which combines ak, ch, M, aN, U and be.
        state.j = state.bF ^ state.j;
        state.cd = state.cd & (~state.ak);
        state.cd = state.aD ^ state.cd;
        state.cd = state.M & (~state.cd);
        state.cd = state.ao ^ state.cd;
        state.bc = state.ak | state.bc;
        state.bc = state.bp ^ state.bc;
        state.bn = state.bc ^ state.bn;
        state.aB = state.ak & (~state.aB);
        state.aB = state.bY ^ state.aB;
        // B and P take their terms from the aB and bO chains. P then gives the H & P copies bO,
        // bR, bY, bp and ao.
        state.B = state.aB ^ state.B;
        state.aB = state.a & (~state.ak);
        state.aB = state.bN ^ state.aB;
        state.aB = state.M & (~state.aB);
        state.bO = state.bO & (~state.ak);
        state.bO = state.bR ^ state.bO;
        state.P = state.bO ^ state.P;
        state.bO = state.H & state.P;
        state.bR = state.H & state.P;
        state.bN = state.H & (~state.P);
        state.bY = state.H & state.P;
        state.bc = state.H & (~state.P);
        // P ^ (H & ~P) equals P | H. For example, P=0101 and H=0011 give H&~P=0010, and XOR with P
        // gives 0111.
        state.bc = state.P ^ state.bc;
        state.bp = state.H & state.P;
        state.ao = state.H & state.P;
        state.bq = state.ak | state.bq;
        state.bq = state.aO ^ state.bq;
        state.aB = state.bq ^ state.aB;
        state.aB = state.aB & (~state.U);
        state.aB = state.cd ^ state.aB;
        // aj folds in aB, then aB is rebuilt as aj ^ F. That value is cleared where x is set only
        // after x has been updated.
        state.aj = state.aB ^ state.aj;
        state.aB = state.aj ^ state.F;
        // br still holds a & E here. It is ORed with ak, XORed with ci, masked by M, and combined
        // with aS, U, bn and ah.
        state.br = state.ak | state.br;
        state.br = state.ci ^ state.br;
        state.br = state.M & (~state.br);
        state.br = state.aS ^ state.br;
        state.br = state.U | state.br;
        state.br = state.bn ^ state.br;
        state.br = state.br ^ state.ah;
        state.bo = state.bo | state.ah;
        state.bo = state.ax ^ state.bo;
        // aa folds in bo. The next block combines aa with C, K, S, g and ai and folds its results
        // into d, f, x and r in that order.
        state.aa = state.bo ^ state.aa;
        state.bo = state.C | state.aa;
        state.bo = state.K & (~state.bo);
        state.bo = state.aa ^ state.bo;
        // ax = aa & ~C, so aa & ~ax equals aa & C. For example, aa=1110 and C=0110 give ax=1000,
        // and bn=0110.
        state.ax = state.aa & (~state.C);
        state.bn = state.aa & (~state.ax);
        state.aS = state.S | state.bn;
        state.ci = state.K & state.ax;
        state.ci = state.ax ^ state.ci;
        state.bW = state.ax ^ state.bW;
        state.bW = state.bW & (~state.S);
        state.bW = state.bt ^ state.bW;
        state.bW = state.g & state.bW;
        state.cd = state.K & state.ax;
        state.bz = state.ax ^ state.bz;
        state.bW = state.bz ^ state.bW;
        state.bW = state.bW & (~state.ai);
        state.bz = state.K & (~state.aa);
        state.aY = state.aa ^ state.aY;
        state.aY = state.aY & (~state.S);
        state.aY = state.aa ^ state.aY;
        state.aY = state.g & state.aY;
        state.aY = state.bo ^ state.aY;
        state.aY = state.ai | state.aY;
        state.bo = state.aa & (~state.S);
        state.bo = state.ci ^ state.bo;
        state.bo = state.g & state.bo;
        state.bo = state.bi ^ state.bo;
        state.bo = state.ai | state.bo;
        state.bi = state.C & (~state.aa);
        state.bq = state.K & (~state.bi);
        state.bq = state.aa ^ state.bq;
        state.bq = state.S | state.bq;
        state.bq = state.cd ^ state.bq;
        state.bq = state.g & state.bq;
        state.cd = state.K & (~state.bi);
        state.cd = state.cd & (~state.S);
        state.aO = state.bi & (~state.S);
        state.bi = state.K & state.bi;
        state.bi = state.C ^ state.bi;
        state.bi = state.bi & state.S;
        state.bi = state.g & (~state.bi);
        state.aD = state.C & state.aa;
        state.bF = state.K & state.aD;
        state.bF = state.aa ^ state.bF;
        state.bF = state.bF & (~state.S);
        state.bF = state.ci ^ state.bF;
        state.bF = state.g & (~state.bF);
        state.aD = state.aD ^ state.K;
        state.aD = state.aD & state.S;
        state.aD = state.bt ^ state.aD;
        state.aD = state.g & state.aD;
        state.bt = state.C ^ state.aa;
        state.ci = state.K & (~state.bt);
        state.ci = state.bn ^ state.ci;
        state.aS = state.ci ^ state.aS;
        state.aD = state.aS ^ state.aD;
        state.aS = state.bt ^ state.K;
        state.ci = state.aS ^ state.S;
        state.bi = state.ci ^ state.bi;
        state.aY = state.bi ^ state.aY;
        state.d = state.aY ^ state.d;
        // bc (P | H) is cleared where the new d is set, and aY becomes d & H. Both must follow the
        // d update.
        state.bc = state.bc & (~state.d);
        state.aY = state.d & state.H;
        state.bz = state.bt ^ state.bz;
        state.cd = state.bz ^ state.cd;
        state.bF = state.cd ^ state.bF;
        state.bo = state.bF ^ state.bo;
        state.f = state.bo ^ state.f;
        // With the new f, bo = f ^ Z and bF = f | Z. cd and bz both equal f & ~Z, bi = Z & f, and
        // ci = Z & ~bi reduces to Z & ~f.
        state.bo = state.f ^ state.Z;
        state.bF = state.f | state.Z;
        state.cd = state.bF & (~state.Z);
        state.bz = state.f & (~state.Z);
        state.bi = state.Z & state.f;
        state.ci = state.Z & (~state.bi);
        state.bn = state.K & state.bt;
        state.bn = state.ax ^ state.bn;
        state.aO = state.bn ^ state.aO;
        state.bn = state.g & state.aO;
        state.bn = state.aO ^ state.bn;
        state.bn = state.ai | state.bn;
        state.bn = state.aD ^ state.bn;
        state.x = state.bn ^ state.x;
        // aB (aj ^ F) is cleared where x is set, so this line must follow the x update just above.
        state.aB = state.aB & (~state.x);
        state.bn = state.K & (~state.bt);
        state.bn = state.bt ^ state.bn;
        state.bn = state.S | state.bn;
        state.bn = state.aS ^ state.bn;
        state.bq = state.bn ^ state.bq;
        state.bW = state.bq ^ state.bW;
        // r folds in bW, which combines bq and bn from the aa block, masked by g and ai.
        state.r = state.bW ^ state.r;
        state.bx = state.L & (~state.bx);
        state.bx = state.aE ^ state.bx;
        state.bv = state.bx ^ state.bv;
        // e folds in bv, built from L and stored fields. The block that follows pairs e with A, Q,
        // ag and m.
        state.e = state.bv ^ state.e;
        state.bT = state.e | state.bT;
        state.bT = state.bX ^ state.bT;
        state.bT = state.m & (~state.bT);
        // bX = A & e, so e & ~bX equals e & ~A. For example, e=0110 and A=0011 give bX=0010, and
        // bv=0100.
        state.bX = state.A & state.e;
        state.bv = state.e & (~state.bX);
        state.bx = state.Q | state.bv;
        state.bx = state.bX ^ state.bx;
        state.aE = state.ag | state.bx;
        state.bW = state.ag | state.bv;
        state.av = state.bv ^ state.av;
        state.bv = state.bv ^ state.Q;
        state.bq = state.Q | state.bX;
        state.bq = state.e ^ state.bq;
        state.aV = state.bX ^ state.aV;
        state.aV = state.ag | state.aV;
        state.aV = state.bq ^ state.aV;
        // (Q | bX) ^ bX equals Q & ~bX; this form recurs for bq and bt, each then ORed with ag or
        // XORed further.
        state.bq = state.Q | state.bX;
        state.bq = state.bX ^ state.bq;
        state.bq = state.ag | state.bq;
        state.bn = state.Q | state.bX;
        state.aS = state.aX & state.e;
        state.aS = state.cc ^ state.aS;
        state.aS = state.m & (~state.aS);
        state.bt = state.e & (~state.Q);
        state.aD = state.ag | state.bt;
        state.aD = state.bv ^ state.aD;
        state.aX = state.aX & (~state.e);
        state.aX = state.bH ^ state.aX;
        state.bT = state.aX ^ state.bT;
        state.cc = state.e | state.cc;
        state.cc = state.bm ^ state.cc;
        state.bm = state.A & (~state.e);
        state.aZ = state.e | state.aZ;
        state.aZ = state.bQ ^ state.aZ;
        state.aS = state.aZ ^ state.aS;
        state.bE = state.bE & state.e;
        state.bE = state.bH ^ state.bE;
        state.bH = state.A ^ state.e;
        state.bn = state.bH ^ state.bn;
        state.bn = state.bn & (~state.ag);
        state.aZ = state.bH & (~state.Q);
        state.aX = state.Q | state.bH;
        state.aX = state.bm ^ state.aX;
        state.au = state.aX ^ state.au;
        state.aX = state.bH & (~state.Q);
        state.aX = state.A ^ state.aX;
        state.aU = state.aU & (~state.e);
        state.aU = state.bQ ^ state.aU;
        state.aU = state.m & state.aU;
        state.aU = state.cc ^ state.aU;
        state.cc = state.ag & (~state.aU);
        state.cc = state.bT ^ state.cc;
        // al and ab both fold in terms built from aU and bT, masked by ag from opposite sides: one
        // uses ag & ~aU, the other aU & ~ag.
        state.al = state.cc ^ state.al;
        state.aU = state.aU & (~state.ag);
        state.aU = state.bT ^ state.aU;
        state.ab = state.aU ^ state.ab;
        // aU, bT and cc all start as ab | D. cc is then XORed with D, giving ab & ~D. For example,
        // ab=1100 and D=1010 give 1110, then 0100.
        state.aU = state.ab | state.D;
        state.bT = state.ab | state.D;
        state.cc = state.ab | state.D;
        state.cc = state.D ^ state.cc;
        state.bQ = state.D ^ state.ab;
        state.aW = state.aW & (~state.e);
        state.aW = state.cg ^ state.aW;
        state.aW = state.m & state.aW;
        state.aW = state.bE ^ state.aW;
        state.bE = state.ag | state.aW;
        state.bE = state.aS ^ state.bE;
        state.J = state.bE ^ state.J;
        // bE = d & ~J, so cg = d & ~bE equals d & J. The J/d terms are then gated with l, and ch =
        // J | d gives aJ and bw as l & ~ch.
        state.bE = state.d & (~state.J);
        state.cg = state.d & (~state.bE);
        state.bm = state.J & state.d;
        state.bv = state.J & (~state.d);
        state.aO = state.d | state.bv;
        state.ax = state.bv & state.l;
        state.be = state.bv & state.l;
        state.aN = state.J ^ state.d;
        state.ch = state.J | state.d;
        state.aJ = state.l & (~state.ch);
        state.bw = state.l & (~state.ch);
        state.cf = state.ch & state.l;
        state.aW = state.aW & state.ag;
        state.aW = state.aS ^ state.aW;
        // X folds in aW, a term built from e, m and ag after aW's value was folded into bE and J.
        state.X = state.aW ^ state.X;
        state.aW = state.e & (~state.Q);
        state.aW = state.bH ^ state.aW;
        state.bq = state.aW ^ state.bq;
        state.aW = state.e & (~state.A);
        state.aS = state.aW & (~state.Q);
        state.aS = state.bX ^ state.aS;
        state.bZ = state.aW & (~state.Q);
        state.bZ = state.aW ^ state.bZ;
        state.bn = state.bZ ^ state.bn;
        state.aW = state.aW & (~state.Q);
        state.aW = state.bH ^ state.aW;
        state.aE = state.aW ^ state.aE;
        state.aW = state.e & (~state.Q);
        state.aW = state.bX ^ state.aW;
        state.aW = state.aW & (~state.ag);
        // bX is reassigned to e | A only after every read of its earlier value A & e; bH and bt
        // then derive from this new value.
        state.bX = state.e | state.A;
        state.aW = state.bX ^ state.aW;
        state.bH = state.bX & (~state.Q);
        state.bH = state.bX ^ state.bH;
        state.bH = state.ag & state.bH;
        state.bH = state.bt ^ state.bH;
        state.bt = state.Q | state.bX;
        state.bt = state.bX ^ state.bt;
        state.bZ = state.ag | state.bt;
        state.bZ = state.bx ^ state.bZ;
        state.bW = state.bt ^ state.bW;
        state.bx = state.bt & state.ag;
        state.bC = state.bX & (~state.e);
        state.aH = state.bC ^ state.aH;
        state.bx = state.bC ^ state.bx;
        state.bC = state.ag | state.bC;
        state.bC = state.bt ^ state.bC;
        state.aZ = state.bX ^ state.aZ;
        state.aZ = state.ag | state.aZ;
        state.aZ = state.av ^ state.aZ;
        state.aP = state.L & (~state.aP);
        state.aP = state.aK ^ state.aP;
        state.aw = state.aP ^ state.aw;
        state.c = state.aw ^ state.c;
        state.aw = state.A & (~state.c);
        state.aw = state.c ^ state.aw;
        state.aP = state.c & (~state.O);
        state.aK = state.c ^ state.O;
        state.av = state.c & (~state.y);
        state.bX = state.av & (~state.O);
        state.bs = state.av ^ state.bs;
        state.bs = state.G & (~state.bs);
        state.av = state.c & (~state.k);
        state.bt = state.O | state.c;
        state.bI = state.y & state.c;
        state.aL = state.bI & (~state.O);
        state.bX = state.bI ^ state.bX;
        state.bX = state.G | state.bX;
        state.bt = state.bI ^ state.bt;
        state.bt = state.bt ^ state.G;
        state.bU = state.c & (~state.bI);
        state.bh = state.O | state.bU;
        state.bg = state.bh & (~state.G);
        state.bh = state.bh | state.G;
        state.aP = state.bU ^ state.aP;
        state.bd = state.bI & (~state.G);
        state.aA = state.c & (~state.G);
        state.bk = state.y & (~state.c);
        state.bl = state.bk & (~state.O);
        state.bB = state.bk & (~state.O);
        state.bB = state.c ^ state.bB;
        state.bB = state.G & state.bB;
        state.bB = state.bU ^ state.bB;
        state.aR = state.bk ^ state.aR;
        state.aR = state.aR & (~state.G);
        state.bk = state.y | state.c;
        state.bl = state.bk ^ state.bl;
        state.aA = state.bl ^ state.aA;
        state.bl = state.O | state.bk;
        state.bl = state.bI ^ state.bl;
        state.bl = state.bl | state.G;
        state.bl = state.bk ^ state.bl;
        state.bk = state.O | state.bk;
        state.bs = state.bk ^ state.bs;
        state.bd = state.bk ^ state.bd;
        state.bk = state.bk | state.G;
        state.bI = state.c & (~state.O);
        state.ar = state.bI & (~state.G);
        state.ar = state.aK ^ state.ar;
        // aK changes from c ^ O to y ^ c only after ar has read the first value.
        state.aK = state.y ^ state.c;
        state.as = state.O | state.aK;
        state.as = state.as | state.G;
        state.bP = state.O | state.aK;
        state.bP = state.c ^ state.bP;
        state.as = state.bP ^ state.as;
        state.n = state.aK ^ state.n;
        state.bk = state.n ^ state.bk;
        state.n = state.aK & (~state.O);
        state.n = state.G & state.n;
        state.n = state.bI ^ state.n;
        state.ap = state.aK ^ state.ap;
        state.aR = state.ap ^ state.aR;
        state.aL = state.aK ^ state.aL;
        state.bX = state.aL ^ state.bX;
        state.aK = state.aK ^ state.O;
        state.bg = state.aK ^ state.bg;
        state.bj = state.bj & (~state.L);
        state.bj = state.bD ^ state.bj;
        state.bA = state.bj & (~state.bA);
        state.bA = state.bK ^ state.bA;
        state.bK = state.ah & state.bA;
        state.bK = state.s ^ state.bK;
        state.I = state.bK ^ state.I;
        state.aZ = state.I | state.aZ;
        state.aZ = state.aH ^ state.aZ;
        state.bC = state.bC & (~state.I);
        state.bC = state.bx ^ state.bC;
        state.bC = state.Y & (~state.bC);
        state.bx = state.A & state.I;
        state.aH = state.bx & (~state.k);
        state.bK = state.I | state.c;
        state.bj = state.bK | state.k;
        state.bD = state.bK & (~state.c);
        state.aK = state.A & (~state.bD);
        state.aL = state.A & (~state.bD);
        state.bD = state.A & (~state.bD);
        state.bD = state.c ^ state.bD;
        state.bD = state.bD & (~state.k);
        state.ap = state.A & (~state.bK);
        state.ap = state.k | state.ap;
        state.bI = state.c & state.I;
        state.aL = state.bI ^ state.aL;
        state.bP = state.aL & (~state.k);
        // bI = c & I, so cb = c & ~bI equals c & ~I. cb keeps this value until the final aL chain
        // reads it.
        state.cb = state.c & (~state.bI);
        state.at = state.A & state.bI;
        state.at = state.bI ^ state.at;
        state.bj = state.at ^ state.bj;
        state.bW = state.bW & (~state.I);
        state.bW = state.aD ^ state.bW;
        state.bW = state.Y & (~state.bW);
        state.bW = state.aZ ^ state.bW;
        // V folds in bW, and bW is immediately reused as V & an.
        state.V = state.bW ^ state.V;
        state.bW = state.V & state.an;
        state.aX = state.aX & (~state.I);
        state.aX = state.bH ^ state.aX;
        state.aX = state.Y & (~state.aX);
        state.bH = state.I & (~state.c);
        state.aZ = state.A & state.bH;
        state.aZ = state.bI ^ state.aZ;
        state.aH = state.aZ ^ state.aH;
        state.aH = state.aI & state.aH;
        state.aH = state.bj ^ state.aH;
        state.aH = state.aH & (~state.bb);
        state.aZ = state.aI & state.aZ;
        state.bj = state.A & state.bH;
        state.bj = state.bK ^ state.bj;
        state.bj = state.bj | state.k;
        state.bj = state.aw ^ state.bj;
        state.bj = state.aI & (~state.bj);
        state.aS = state.I | state.aS;
        state.aS = state.bq ^ state.aS;
        state.aX = state.aS ^ state.aX;
        state.v = state.aX ^ state.v;
        // aX = f ^ v. aS and aX both become D & ~(f ^ v), and bq = (v & ~f) ^ f equals v | f. For
        // example, v=0101 and f=0011 give 0100, then 0111.
        state.aX = state.f ^ state.v;
        state.aS = state.D & (~state.aX);
        state.aX = state.D & (~state.aX);
        state.bq = state.v & (~state.f);
        state.bq = state.f ^ state.bq;
        state.aw = state.A & (~state.I);
        state.aw = state.bI ^ state.aw;
        state.bP = state.aw ^ state.bP;
        state.bP = state.aI & (~state.bP);
        state.aw = state.A & (~state.I);
        state.aw = state.c ^ state.aw;
        state.aw = state.aw & (~state.k);
        state.aw = state.aL ^ state.aw;
        state.aw = state.aI & state.aw;
        state.aL = state.c & (~state.I);
        state.bI = state.A & state.aL;
        state.bI = state.I ^ state.bI;
        state.bI = state.bI | state.k;
        state.bK = state.aL ^ state.A;
        state.aD = state.k & state.bK;
        state.aD = state.bx ^ state.aD;
        state.aD = state.aI & state.aD;
        state.bx = state.bK & (~state.k);
        state.av = state.bK ^ state.av;
        state.aw = state.av ^ state.aw;
        state.aw = state.aw & (~state.bb);
        state.aL = state.A & state.aL;
        state.bI = state.aL ^ state.bI;
        state.bI = state.aI & state.bI;
        state.aL = state.I ^ state.c;
        state.av = state.A & (~state.aL);
        state.av = state.bH ^ state.av;
        state.av = state.k & state.av;
        state.av = state.at ^ state.av;
        state.av = state.aI & (~state.av);
        state.bx = state.aL ^ state.bx;
        state.aD = state.bx ^ state.aD;
        state.aD = state.aD | state.bb;
        state.bx = state.aL ^ state.k;
        state.bP = state.bx ^ state.bP;
        state.aw = state.bP ^ state.aw;
        // N folds in aw. The next block pairs N with F, V, al, aj, x, an and ad, and builds bW,
        // bP, am, an, aC, aT and bH.
        state.N = state.aw ^ state.N;
        state.aw = state.N | state.F;
        state.aw = state.aw & (~state.V);
        state.bP = state.F & (~state.N);
        state.bW = state.bP ^ state.bW;
        state.bW = state.al & (~state.bW);
        state.bP = state.N | state.F;
        state.bP = state.an ^ state.bP;
        state.bx = state.bP & state.V;
        state.bP = state.bP & state.V;
        state.at = state.N | state.F;
        state.at = state.bV ^ state.at;
        state.bH = state.V & (~state.at);
        state.bG = state.N | state.bG;
        state.bG = state.F ^ state.bG;
        state.by = state.aj & (~state.N);
        state.by = state.aj ^ state.by;
        state.ce = state.by & (~state.F);
        state.aQ = state.by & (~state.x);
        state.aq = state.an & (~state.N);
        state.aq = state.aT ^ state.aq;
        state.bP = state.aq ^ state.bP;
        state.bP = state.al & (~state.bP);
        // (N | aj) ^ aj equals N & ~aj; ay and aq both take that value ANDed with F.
        state.aq = state.N | state.aj;
        state.aq = state.aj ^ state.aq;
        state.ay = state.aq & state.F;
        state.aq = state.aq & state.F;
        state.am = state.N | state.bL;
        state.aC = state.V | state.am;
        state.aC = state.at ^ state.aC;
        state.bW = state.aC ^ state.bW;
        state.bx = state.am ^ state.bx;
        state.bx = state.al & (~state.bx);
        state.bL = state.N | state.bL;
        state.bL = state.an ^ state.bL;
        state.bH = state.bL ^ state.bH;
        state.am = state.F & (~state.N);
        state.am = state.bM ^ state.am;
        state.am = state.am & (~state.V);
        state.am = state.bL ^ state.am;
        state.am = state.al & state.am;
        state.aC = state.az & (~state.N);
        state.aC = state.ad ^ state.aC;
        state.aw = state.aC ^ state.aw;
        state.bP = state.aw ^ state.bP;
        state.aw = state.az & (~state.N);
        state.at = state.N | state.aj;
        state.at = state.F & (~state.at);
        state.at = state.x | state.at;
        state.bu = state.N | state.an;
        state.ae = state.N | state.aT;
        state.ae = state.bV ^ state.ae;
        state.ae = state.V & (~state.ae);
        state.ae = state.bu ^ state.ae;
        state.am = state.ae ^ state.am;
        // an still holds F | ad here. It is XORed with N and masked by V only after bP and bu have
        // read the unmodified value.
        state.an = state.an ^ state.N;
        state.an = state.an & state.V;
        // ae = (N | aT) ^ aT, which is N & ~aT; it feeds an and bu before aT is itself rebuilt as
        // (aT ^ N) & V ^ ae.
        state.ae = state.N | state.aT;
        state.ae = state.aT ^ state.ae;
        state.an = state.ae ^ state.an;
        state.an = state.al & state.an;
        state.bu = state.ae & (~state.V);
        state.bu = state.bL ^ state.bu;
        state.bx = state.bu ^ state.bx;
        state.az = state.az & (~state.N);
        state.az = state.bV ^ state.az;
        state.bV = state.V & (~state.az);
        state.bV = state.bG ^ state.bV;
        state.bG = state.N | state.ad;
        state.bG = state.V & (~state.bG);
        state.bG = state.aC ^ state.bG;
        state.an = state.bG ^ state.an;
        state.bG = state.N | state.aj;
        state.aC = state.V & (~state.N);
        state.aC = state.aw ^ state.aC;
        state.aC = state.al & (~state.aC);
        state.aC = state.bV ^ state.aC;
        state.bV = state.aj ^ state.N;
        state.ce = state.bV ^ state.ce;
        state.ce = state.x | state.ce;
        state.aT = state.aT ^ state.N;
        state.aT = state.aT & state.V;
        state.aT = state.ae ^ state.aT;
        state.aT = state.al & (~state.aT);
        state.aT = state.bH ^ state.aT;
        state.bH = state.bM ^ state.N;
        state.bH = state.V & (~state.bH);
        state.bH = state.az ^ state.bH;
        state.bH = state.al & state.bH;
        state.bM = state.bM & (~state.N);
        state.bM = state.F ^ state.bM;
        state.bM = state.V & (~state.bM);
        state.bH = state.bM ^ state.bH;
        state.bM = state.aj & (~state.N);
        state.bM = state.F | state.bM;
        state.bM = state.bV ^ state.bM;
        state.bM = state.x | state.bM;
        state.aK = state.aL ^ state.aK;
        state.ap = state.aK ^ state.ap;
        state.bj = state.ap ^ state.bj;
        state.ap = state.k & state.aL;
        state.ap = state.bK ^ state.ap;
        state.bI = state.ap ^ state.bI;
        state.aD = state.bI ^ state.aD;
        // R folds in aD, which combines the aK, ap, bj and bI chains. The block that follows uses
        // R with f, Z, bi, br, J and B.
        state.R = state.aD ^ state.R;
        // bF holds f | Z at this point, last set in the f/Z group, so aD and bI start from (f | Z)
        // & ~R.
        state.aD = state.bF & (~state.R);
        state.bI = state.bF & (~state.R);
        state.bI = state.cd ^ state.bI;
        state.ap = state.br & state.bI;
        state.bK = state.bi & (~state.R);
        state.bK = state.br & state.bK;
        state.aK = state.bz & (~state.R);
        state.aK = state.ci ^ state.aK;
        state.aK = state.J & (~state.aK);
        state.az = state.R | state.f;
        state.az = state.Z ^ state.az;
        state.az = state.br & state.az;
        state.ae = state.f & (~state.R);
        state.ae = state.Z ^ state.ae;
        state.aw = state.f & (~state.R);
        state.aw = state.bF ^ state.aw;
        state.aw = state.br & state.aw;
        state.bu = state.f & (~state.R);
        state.bu = state.cd ^ state.bu;
        state.aw = state.bu ^ state.aw;
        state.aw = state.J & (~state.aw);
        state.bu = state.R | state.bi;
        state.bL = state.br & (~state.bu);
        state.ba = state.bz ^ state.R;
        state.bK = state.ba ^ state.bK;
        state.ba = state.bF & (~state.R);
        state.ba = state.f ^ state.ba;
        state.ba = state.ba | state.br;
        state.ba = state.ae ^ state.ba;
        state.bJ = state.bo ^ state.R;
        state.bJ = state.br & state.bJ;
        state.bJ = state.aD ^ state.bJ;
        state.bJ = state.J & (~state.bJ);
        state.bJ = state.ba ^ state.bJ;
        state.ba = state.R | state.bo;
        state.ba = state.br & state.ba;
        state.ba = state.bI ^ state.ba;
        state.aK = state.ba ^ state.aK;
        state.ba = state.f & (~state.R);
        state.ba = state.bo ^ state.ba;
        state.ba = state.br & (~state.ba);
        state.bz = state.bz & (~state.R);
        state.bz = state.bF ^ state.bz;
        // bF is reassigned to R | f only after its f | Z value was read for aD, bI, aw and ba.
        state.bF = state.R | state.f;
        state.bF = state.bi ^ state.bF;
        state.bF = state.bF | state.br;
        state.bF = state.bu ^ state.bF;
        state.bF = state.J & state.bF;
        state.bF = state.bK ^ state.bF;
        state.bF = state.B & (~state.bF);
        state.cd = state.R | state.cd;
        state.cd = state.bi ^ state.cd;
        state.ap = state.cd ^ state.ap;
        state.cd = state.ci ^ state.R;
        state.bK = state.br & state.cd;
        state.bK = state.ae ^ state.bK;
        state.ae = state.cd ^ state.br;
        state.aw = state.ae ^ state.aw;
        state.bF = state.aw ^ state.bF;
        state.bF = state.bF ^ state.aI;
        state.cd = state.br & (~state.cd);
        state.cd = state.bz ^ state.cd;
        state.cd = state.J & state.cd;
        state.cd = state.ci ^ state.cd;
        state.cd = state.B & (~state.cd);
        state.ci = state.f & (~state.R);
        state.ci = state.f ^ state.ci;
        state.ba = state.ci ^ state.ba;
        state.ba = state.J & (~state.ba);
        state.ba = state.ap ^ state.ba;
        state.cd = state.ba ^ state.cd;
        // U, g and u fold in, in that order, results gated by J and B. g also reads bJ, which was
        // built before cd and az were reused.
        state.U = state.cd ^ state.U;
        state.cd = state.R | state.Z;
        state.cd = state.bi ^ state.cd;
        state.az = state.cd ^ state.az;
        state.az = state.J & (~state.az);
        state.az = state.bK ^ state.az;
        state.az = state.az & state.B;
        state.az = state.bJ ^ state.az;
        state.g = state.az ^ state.g;
        state.az = state.R | state.f;
        state.bL = state.az ^ state.bL;
        state.bo = state.bo & (~state.R);
        state.bo = state.J & state.bo;
        state.bo = state.bL ^ state.bo;
        state.bo = state.B & state.bo;
        state.bo = state.aK ^ state.bo;
        state.u = state.bo ^ state.u;
        // aL holds I ^ c, so this gives A & (I ^ c) XORed with cb (c & ~I). The result goes
        // through aZ, bb and bj into T.
        state.aL = state.A & state.aL;
        state.aL = state.cb ^ state.aL;
        state.aZ = state.aL ^ state.aZ;
        state.aZ = state.bb | state.aZ;
        state.aZ = state.bj ^ state.aZ;
        state.T = state.aZ ^ state.T;
        // With the new T, aZ = T | D. bj = (ab | aZ) ^ D, which equals (ab | T) & ~D. aL = (ab |
        // T) ^ T equals ab & ~T, and cb = T & ~ab. No later line here reads these three values.
        state.aZ = state.T | state.D;
        state.bj = state.ab | state.aZ;
        state.bj = state.D ^ state.bj;
        state.aL = state.ab | state.T;
        state.aL = state.T ^ state.aL;
        state.cb = state.T & (~state.ab);
    }

}
