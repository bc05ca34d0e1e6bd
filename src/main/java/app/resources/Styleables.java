/*
 * Holds fixed int tables, 36 int arrays and many small int fields, all set once by the static
 * block when the class is first initialized. The class has no methods, so nothing here pairs an
 * index field with an array; callers choose both and must keep them matched. Every array lists its
 * values in ascending order, and the index fields range from 0 to 62. Each field is a blank final
 * assigned in the static block, not at its declaration, so none is a compile-time constant and
 * other classes read it at run time instead of inlining it.
 */
package app.resources;

public final class Styleables {
    public static final int[] styleableAttrsA;
    
    /**
     * The static block must assign each of these finals exactly once; a declaration added without
     * a matching assignment, or assigned twice, stops the class from compiling.
     */
    public static final int styleableIndexA, styleableIndexA0;
    
    public static final int styleableIndexA1, styleableIndexA3, styleableIndexA4;
    
    public static final int styleableIndexA5;
    
    public static final int styleableIndexB, styleableIndexB0, styleableIndexB1, styleableIndexB2, styleableIndexB3;
    
    public static final int styleableIndexB4;
    
    public static final int styleableIndexB5;
    
    public static final int styleableIndexC, styleableIndexC0, styleableIndexC1;
    
    /**
     * Each array gets its own literal in the static block, so a value shared by several arrays,
     * such as 2130903801 and 2130903804 in six of them, has to be edited in each literal
     * separately.
     */
    public static final int[] styleableAttrsM, styleableAttrsU, styleableAttrsH;
    
    public static final int[] styleableAttrsX0, styleableAttrsF0;
    
    public static final int[] styleableAttrsM0, styleableAttrsE1, styleableAttrsH1;
    
    /**
     * styleableAttrsN2 and styleableAttrsQ2, declared further down, get equal contents from
     * separate literals, so they are two distinct objects: == between them is false, while
     * Arrays.equals is true.
     */
    public static final int[] styleableAttrsT1, styleableAttrsV1, styleableAttrsP1b, styleableAttrsT1b, styleableAttrsC2, styleableAttrsN2;
    
    public static final int[] styleableAttrsA2;
    
    public static final int[] styleableAttrsG2;
    
    public static final int[] styleableAttrsC3, styleableAttrsE3, styleableAttrsG3;
    
    public static final int[] styleableAttrsT3, styleableAttrsC3b;
    
    /**
     * styleableAttrsT4 is the longest array, with 63 entries at positions 0 to 62; the next
     * longest, styleableAttrsH, has 42, so any index above 41 is in range for styleableAttrsT4
     * alone.
     */
    public static final int[] styleableAttrsT4;
    
    public static final int[] styleableAttrsD5;

    /**
     * These arrays are declared apart from the rest but are assigned in the same static block,
     * where statement order, not declaration order, decides when each one is set.
     */
    public static final int[] styleableAttrsJ, styleableAttrsI0, styleableAttrsK1, styleableAttrsM1, styleableAttrsP1, styleableAttrsQ2, styleableAttrsT2, styleableAttrsW2, styleableAttrsE2, styleableAttrsI3, styleableAttrsD4, styleableAttrsR4;
    
    public static final int styleableIndexC2;
    
    public static final int styleableIndexC4;
    
    public static final int styleableIndexC5;
    
    public static final int styleableIndexD, styleableIndexD0, styleableIndexD1, styleableIndexD2, styleableIndexD3;
    
    public static final int styleableIndexD4;
    
    public static final int styleableIndexE, styleableIndexE0, styleableIndexE1, styleableIndexE3;
    
    public static final int styleableIndexE4;
    
    public static final int styleableIndexE5;

    public static final int styleableIndexF, styleableIndexF1, styleableIndexF2, styleableIndexF3;

    public static final int styleableIndexF4;

    public static final int styleableIndexF5;

    public static final int styleableIndexG, styleableIndexG0, styleableIndexG1;

    public static final int styleableIndexG3;

    public static final int styleableIndexG4;

    /**
     * Names grouped on one declaration line share nothing but their type; their values come only
     * from the static block, which gives styleableIndexG5 the value 2 and styleableIndexH0 to
     * styleableIndexH3 the values 1, 11, 0 and 4.
     */
    public static final int styleableIndexG5, styleableIndexH0, styleableIndexH1, styleableIndexH2, styleableIndexH3;

    public static final int styleableIndexH4;

    public static final int styleableIndexI, styleableIndexI1, styleableIndexI2, styleableIndexI3;

    public static final int styleableIndexI4;

    public static final int styleableIndexJ, styleableIndexJ0, styleableIndexJ1, styleableIndexJ2, styleableIndexJ3;

    public static final int styleableIndexJ4;

    public static final int styleableIndexK, styleableIndexK0;

    public static final int styleableIndexK1, styleableIndexK2;

    public static final int styleableIndexK3;

    public static final int styleableIndexK4;

    public static final int styleableIndexL, styleableIndexL0, styleableIndexL1;

    public static final int styleableIndexL2, styleableIndexL3;

    public static final int styleableIndexL4;

    public static final int styleableIndexM;

    public static final int styleableIndexM1;

    public static final int styleableIndexM2, styleableIndexM3;

    public static final int styleableIndexM4;

    public static final int styleableIndexN, styleableIndexN0, styleableIndexN1;

    public static final int styleableIndexN2, styleableIndexN3;

    public static final int styleableIndexN4, styleableIndexO, styleableIndexO0;

    public static final int styleableIndexO1;

    public static final int styleableIndexO2;

    public static final int styleableIndexO3, styleableIndexO4, styleableIndexP;

    public static final int styleableIndexP0, styleableIndexP2;

    public static final int styleableIndexP3, styleableIndexP4, styleableIndexQ, styleableIndexQ0, styleableIndexQ1;

    public static final int styleableIndexQ2;

    public static final int styleableIndexQ3, styleableIndexQ4, styleableIndexR, styleableIndexR0, styleableIndexR1;

    public static final int styleableIndexR2, styleableIndexR3, styleableIndexR4, styleableIndexS, styleableIndexS0;

    public static final int styleableIndexS1;

    public static final int styleableIndexS2, styleableIndexS3, styleableIndexS4, styleableIndexT, styleableIndexT0;

    public static final int styleableIndexT2;

    public static final int styleableIndexT3;

    public static final int styleableIndexT4;

    public static final int styleableIndexU, styleableIndexU0;

    public static final int styleableIndexU1;

    public static final int styleableIndexU2;

    public static final int styleableIndexU3, styleableIndexU4, styleableIndexV, styleableIndexV0, styleableIndexV1;

    public static final int styleableIndexV2;

    public static final int styleableIndexV3;

    public static final int styleableIndexV4;

    public static final int styleableIndexW, styleableIndexW0;

    public static final int styleableIndexW1;

    public static final int styleableIndexW2, styleableIndexW3, styleableIndexW4, styleableIndexX, styleableIndexX0;

    public static final int styleableIndexX1;

    public static final int styleableIndexX2, styleableIndexX3, styleableIndexX4, styleableIndexY, styleableIndexY0;

    public static final int styleableIndexY1, styleableIndexY2, styleableIndexY3, styleableIndexY4, styleableIndexZ;

    public static final int styleableIndexZ0, styleableIndexZ1, styleableIndexZ2, styleableIndexZ3, styleableIndexZ4;

    /**
     * Fields with Lower in the name are independent of the ones without it: styleableIndexLowerA0
     * is set to 18, while styleableIndexA0 is set to 2.
     */
    public static final int styleableIndexLowerA0, styleableIndexLowerA1, styleableIndexLowerA2, styleableIndexLowerA3;

    public static final int styleableIndexLowerA4, styleableIndexLowerA5;

    public static final int styleableIndexLowerB, styleableIndexLowerB0, styleableIndexLowerB1, styleableIndexLowerB2;

    public static final int styleableIndexLowerB3, styleableIndexLowerB4, styleableIndexLowerB5;

    public static final int styleableIndexLowerC, styleableIndexLowerC0, styleableIndexLowerC1;

    public static final int styleableIndexLowerC4, styleableIndexLowerC5;

    public static final int styleableIndexLowerD, styleableIndexLowerD0, styleableIndexLowerD1, styleableIndexLowerD2;

    public static final int styleableIndexLowerD3;

    public static final int styleableIndexLowerD5;

    public static final int styleableIndexLowerE;

    public static final int styleableIndexLowerE0, styleableIndexLowerE2, styleableIndexLowerE4;

    public static final int styleableIndexLowerE5, styleableIndexLowerF, styleableIndexLowerF0;

    public static final int styleableIndexLowerF1, styleableIndexLowerF2, styleableIndexLowerF3;

    public static final int styleableIndexLowerF4, styleableIndexLowerF5, styleableIndexLowerG;

    public static final int styleableIndexLowerG0, styleableIndexLowerG1, styleableIndexLowerG2;

    public static final int styleableIndexLowerG4, styleableIndexLowerG5, styleableIndexLowerH;

    public static final int styleableIndexLowerH0, styleableIndexLowerH2, styleableIndexLowerH3;

    public static final int styleableIndexLowerH4, styleableIndexLowerH5, styleableIndexLowerI;

    public static final int styleableIndexLowerI0, styleableIndexLowerI1, styleableIndexLowerI2;

    public static final int styleableIndexLowerI4, styleableIndexLowerI5, styleableIndexLowerJ0;

    public static final int styleableIndexLowerJ1, styleableIndexLowerJ2, styleableIndexLowerJ3;

    public static final int styleableIndexLowerJ4, styleableIndexLowerJ5, styleableIndexLowerK;

    public static final int styleableIndexLowerK0, styleableIndexLowerK2, styleableIndexLowerK3;

    public static final int styleableIndexLowerK4, styleableIndexLowerK5, styleableIndexLowerL;

    public static final int styleableIndexLowerL0, styleableIndexLowerL1, styleableIndexLowerL2;

    public static final int styleableIndexLowerL3, styleableIndexLowerL4, styleableIndexLowerL5;

    public static final int styleableIndexLowerM0, styleableIndexLowerM2, styleableIndexLowerM3;

    public static final int styleableIndexLowerM4, styleableIndexLowerM5, styleableIndexLowerN;

    public static final int styleableIndexLowerN0, styleableIndexLowerN1, styleableIndexLowerN3;

    public static final int styleableIndexLowerN4, styleableIndexLowerN5, styleableIndexLowerO;

    public static final int styleableIndexLowerO0, styleableIndexLowerO1, styleableIndexLowerO2;

    public static final int styleableIndexLowerO3, styleableIndexLowerO4, styleableIndexLowerO5;

    public static final int styleableIndexLowerP, styleableIndexLowerP0, styleableIndexLowerP2;

    public static final int styleableIndexLowerP3, styleableIndexLowerP4, styleableIndexLowerP5;

    public static final int styleableIndexLowerQ, styleableIndexLowerQ0, styleableIndexLowerQ1;

    public static final int styleableIndexLowerQ3, styleableIndexLowerQ4, styleableIndexLowerQ5;

    public static final int styleableIndexLowerR, styleableIndexLowerR0, styleableIndexLowerR1;

    public static final int styleableIndexLowerR2, styleableIndexLowerR3, styleableIndexLowerR5;

    public static final int styleableIndexLowerS, styleableIndexLowerS0, styleableIndexLowerS1;

    public static final int styleableIndexLowerS2, styleableIndexLowerS3, styleableIndexLowerS4;

    public static final int styleableIndexLowerS5, styleableIndexLowerT, styleableIndexLowerT0;

    public static final int styleableIndexLowerT5, styleableIndexLowerU0, styleableIndexLowerU1;

    public static final int styleableIndexLowerU2, styleableIndexLowerU3, styleableIndexLowerU4;

    public static final int styleableIndexLowerU5, styleableIndexLowerV, styleableIndexLowerV0;

    public static final int styleableIndexLowerV2, styleableIndexLowerV3, styleableIndexLowerV4;

    public static final int styleableIndexLowerV5, styleableIndexLowerW, styleableIndexLowerW0;

    public static final int styleableIndexLowerW1, styleableIndexLowerW3, styleableIndexLowerW4;

    public static final int styleableIndexLowerW5, styleableIndexLowerX, styleableIndexLowerX1;

    public static final int styleableIndexLowerX2, styleableIndexLowerX3, styleableIndexLowerX4;

    public static final int styleableIndexLowerX5, styleableIndexLowerY, styleableIndexLowerY0;

    public static final int styleableIndexLowerY1, styleableIndexLowerY2, styleableIndexLowerY3;

    public static final int styleableIndexLowerY4, styleableIndexLowerY5, styleableIndexLowerZ;

    public static final int styleableIndexLowerZ0, styleableIndexLowerZ1, styleableIndexLowerZ2;

    public static final int styleableIndexLowerZ3, styleableIndexLowerZ4, styleableIndexLowerZ5;



    static {
        // The static block runs once, when the class is first initialized, and the JVM makes other
        // threads wait for it to finish, so any reader sees every field already set.
        styleableAttrsA = new int[] {
                16842964, 16843919, 16844096, 2130903363, 2130903383, 2130903589, 2130903590, 2130903855
        };
        // Two entries, so only positions 0 and 1 are in range.
        styleableAttrsJ = new int[] {
                2130903587, 2130903588
        };
        // Seven entries, none shared with any other array in the class.
        styleableAttrsM = new int[] {
                2130903107, 2130903117, 2130903119, 2130903465, 2130903660, 2130903697, 2130904013
        };
        // Thirteen entries; 2130903801 and 2130903804 sit at positions 11 and 12, the last two.
        styleableAttrsU = new int[] {
                16843840, 2130903115, 2130903127, 2130903128, 2130903129, 2130903130, 2130903131, 2130903133, 2130903134, 2130903135, 2130903443, 2130903801, 2130903804
        };
        // Forty-two entries, positions 0 to 41; here 2130903801 sits at 37, while it sits at 17 in
        // styleableAttrsV1, so one index cannot serve both arrays for the same value.
        styleableAttrsH = new int[] {
                16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130903181, 2130903182, 2130903185, 2130903186, 2130903188, 2130903189, 2130903190, 2130903192, 2130903193, 2130903194, 2130903195, 2130903196, 2130903197, 2130903198, 2130903203, 2130903204, 2130903205, 2130903207, 2130903216, 2130903217, 2130903218, 2130903219, 2130903220, 2130903221, 2130903222, 2130903374, 2130903454, 2130903468, 2130903472, 2130903768, 2130903801, 2130903804, 2130903817, 2130903933, 2130903937
        };
        // Seven entries; 2130903797 and 2130903828 also appear in styleableAttrsP1b, at positions
        // 4 and 6 here but at 1 and 2 there.
        styleableAttrsX0 = new int[] {
                2130903180, 2130903199, 2130903200, 2130903201, 2130903797, 2130903827, 2130903828
        };
        styleableAttrsF0 = new int[] {
                2130903212, 2130903215
        };
        // Three entries; its middle value, 2130903652, is also the only entry of styleableAttrsC3.
        styleableAttrsI0 = new int[] {
                2130903213, 2130903652, 2130903798
        };
        // Seventeen entries, so positions 0 to 16 are in range.
        styleableAttrsM0 = new int[] {
                2130903227, 2130903228, 2130903276, 2130903385, 2130903386, 2130903387, 2130903388, 2130903389, 2130903390, 2130903391, 2130903663, 2130903775, 2130903777, 2130903856, 2130903962, 2130903963, 2130903974
        };
        styleableAttrsE1 = new int[] {
                2130903531, 2130903532
        };
        styleableAttrsH1 = new int[] {
                2130903125, 2130903126
        };
        // A single entry equal to the first entry of styleableAttrsH1, built as a separate array.
        styleableAttrsK1 = new int[] {
                2130903125
        };
        styleableAttrsM1 = new int[] {
                2130903509, 2130903593
        };
        // Three entries, none shared with another array.
        styleableAttrsP1 = new int[] {
                16843017, 16843264, 2130903440
        };
        styleableAttrsT1 = new int[] {
                16843296
        };
        // Twenty-one entries; 16843191 to 16843194 occupy positions 1 to 4 here but 0 to 3 in
        // styleableAttrsC2, so index values for one array do not carry over to the other.
        styleableAttrsV1 = new int[] {
                16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130903115, 2130903116, 2130903286, 2130903363, 2130903467, 2130903469, 2130903470, 2130903471, 2130903473, 2130903474, 2130903768, 2130903801, 2130903804, 2130903858, 2130903859
        };
        styleableAttrsP1b = new int[] {
                2130903179, 2130903797, 2130903828
        };
        // Ten entries; positions 7 to 9 hold three consecutive values, 2130904033 to 2130904035.
        styleableAttrsT1b = new int[] {
                16843277, 2130903313, 2130903314, 2130903315, 2130903316, 2130903695, 2130903755, 2130904033, 2130904034, 2130904035
        };
        // Ten entries; 2130903515 is at position 9 here and at 19 in styleableAttrsG2, another
        // value whose position differs between arrays.
        styleableAttrsC2 = new int[] {
                16843191, 16843192, 16843193, 16843194, 2130903493, 2130903502, 2130903503, 2130903510, 2130903511, 2130903515
        };
        styleableAttrsN2 = new int[] {
                2130903167, 2130904006
        };
        styleableAttrsQ2 = new int[] {
                2130903167, 2130904006
        };
        // Two entries, 2130903801 and 2130903804; the first is at position 0 here, 11 in
        // styleableAttrsU, 21 in styleableAttrsG2 and 53 in styleableAttrsT4.
        styleableAttrsT2 = new int[] {
                2130903801, 2130903804
        };
        // Three entries; it matches styleableAttrsA2 at positions 1 and 2 and differs only at
        // position 0.
        styleableAttrsW2 = new int[] {
                16843958, 16844159, 2130903592
        };
        styleableAttrsA2 = new int[] {
                16842804, 16844159, 2130903592
        };
        styleableAttrsE2 = new int[] {
                2130903691
        };
        // Twenty-three entries, positions 0 to 22, ending with 2130903801 and 2130903804.
        styleableAttrsG2 = new int[] {
                16842964, 16842973, 16843039, 2130903363, 2130903447, 2130903492, 2130903494, 2130903496, 2130903497, 2130903498, 2130903499, 2130903502, 2130903503, 2130903504, 2130903505, 2130903506, 2130903507, 2130903508, 2130903512, 2130903515, 2130903667, 2130903801, 2130903804
        };
        styleableAttrsC3 = new int[] {
                2130903652
        };
        styleableAttrsE3 = new int[] {
                2130903489
        };
        styleableAttrsG3 = new int[] {
                2130903132
        };
        // Ten entries forming two runs of five consecutive values, 2130903281 to 2130903285 and
        // 2130903287 to 2130903291.
        styleableAttrsI3 = new int[] {
                2130903281, 2130903282, 2130903283, 2130903284, 2130903285, 2130903287, 2130903288, 2130903289, 2130903290, 2130903291
        };
        // Eight entries; 2130903115 and 2130903116 sit at positions 4 and 5 here but at 6 and 7 in
        // styleableAttrsV1.
        styleableAttrsT3 = new int[] {
                16843039, 2130903072, 2130903087, 2130903112, 2130903115, 2130903116, 2130903363, 2130903658
        };
        // Twenty-six entries, consecutive from 2130903877 to 2130903899 and then from 2130903901
        // to 2130903903, so position 23 holds 2130903901.
        styleableAttrsC3b = new int[] {
                2130903877, 2130903878, 2130903879, 2130903880, 2130903881, 2130903882, 2130903883, 2130903884, 2130903885, 2130903886, 2130903887, 2130903888, 2130903889, 2130903890, 2130903891, 2130903892, 2130903893, 2130903894, 2130903895, 2130903896, 2130903897, 2130903898, 2130903899, 2130903901, 2130903902, 2130903903
        };
        // Sixteen entries; the twelve values below 2130903430 come first, so positions 12 to 15
        // hold the four larger ones.
        styleableAttrsD4 = new int[] {
                16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130903430, 2130903438, 2130903908, 2130903936
        };
        // One of seven single-entry arrays, along with styleableAttrsK1, styleableAttrsT1,
        // styleableAttrsE2, styleableAttrsC3, styleableAttrsE3 and styleableAttrsG3; for these,
        // position 0 is the only one in range.
        styleableAttrsR4 = new int[] {
                2130903934
        };
        // Sixty-three entries; its tail runs 2130903843 to 2130903847 at positions 55 to 59, then
        // 2130903867 to 2130903869 at positions 60 to 62.
        styleableAttrsT4 = new int[] {
                16842766, 16842906, 16843088, 2130903142, 2130903143, 2130903144, 2130903145, 2130903146, 2130903147, 2130903148, 2130903149, 2130903150, 2130903151, 2130903152, 2130903294, 2130903295, 2130903296, 2130903297, 2130903298, 2130903299, 2130903366, 2130903367, 2130903368, 2130903369, 2130903370, 2130903371, 2130903375, 2130903376, 2130903377, 2130903378, 2130903379, 2130903380, 2130903381, 2130903384, 2130903449, 2130903450, 2130903451, 2130903452, 2130903459, 2130903460, 2130903461, 2130903462, 2130903719, 2130903720, 2130903721, 2130903722, 2130903723, 2130903733, 2130903734, 2130903735, 2130903744, 2130903745, 2130903746, 2130903801, 2130903804, 2130903843, 2130903844, 2130903845, 2130903846, 2130903847, 2130903867, 2130903868, 2130903869
        };
        // Three entries; its first value, 16842804, also opens styleableAttrsH and
        // styleableAttrsA2.
        styleableAttrsD5 = new int[] {
                16842804, 2130903372, 2130903373
        };
        // From here the block sets index fields; each is a bare int, a position past an array's
        // end is not caught here, and indexing a Java array with it throws
        // ArrayIndexOutOfBoundsException.
        styleableIndexA = 5;
        styleableIndexA0 = 2;
        styleableIndexA1 = 4;
        // styleableIndexA3 and styleableIndexA4 are both 6, and styleableIndexB3 and
        // styleableIndexB4 below are both 7; equal values come from separate statements, so
        // changing one leaves the other as it is.
        styleableIndexA3 = 6;
        // The fields ending in 4 climb by one per letter, from 6 at styleableIndexA4 to 31 at
        // styleableIndexZ4.
        styleableIndexA4 = 6;
        // 60 is above 41, so of all the arrays only styleableAttrsT4 can take it;
        // styleableAttrsT4[60] is 2130903867, and styleableIndexB5 at 61 and styleableIndexC5 at
        // 62 reach its last two positions.
        styleableIndexA5 = 60;
        styleableIndexB = 6;
        styleableIndexB0 = 3;
        styleableIndexB1 = 5;
        styleableIndexB2 = 0;
        styleableIndexB3 = 7;
        styleableIndexB4 = 7;
        styleableIndexB5 = 61;
        styleableIndexC = 7;
        styleableIndexC0 = 4;
        styleableIndexC1 = 6;
        styleableIndexC2 = 1;
        styleableIndexC4 = 8;
        styleableIndexC5 = 62;
        styleableIndexD = 8;
        styleableIndexD0 = 5;
        styleableIndexD1 = 7;
        styleableIndexD2 = 2;
        styleableIndexD3 = 0;
        styleableIndexD4 = 9;
        styleableIndexE = 9;
        styleableIndexE0 = 6;
        styleableIndexE1 = 8;
        styleableIndexE3 = 1;
        styleableIndexE4 = 10;
        // styleableIndexE5 restarts at 0, and styleableIndexF5 and styleableIndexG5 follow at 1
        // and 2, far below the 60 to 62 of styleableIndexA5 to styleableIndexC5.
        styleableIndexE5 = 0;
        styleableIndexF = 10;
        styleableIndexF1 = 9;
        styleableIndexF2 = 0;
        styleableIndexF3 = 2;
        styleableIndexF4 = 11;
        styleableIndexF5 = 1;
        styleableIndexG = 11;
        styleableIndexG0 = 0;
        styleableIndexG1 = 10;
        styleableIndexG3 = 3;
        styleableIndexG4 = 12;
        styleableIndexG5 = 2;
        styleableIndexH0 = 1;
        styleableIndexH1 = 11;
        styleableIndexH2 = 0;
        styleableIndexH3 = 4;
        styleableIndexH4 = 13;
        styleableIndexI = 0;
        styleableIndexI1 = 12;
        styleableIndexI2 = 1;
        styleableIndexI3 = 5;
        styleableIndexI4 = 14;
        styleableIndexJ = 1;
        styleableIndexJ0 = 0;
        styleableIndexJ1 = 13;
        styleableIndexJ2 = 2;
        styleableIndexJ3 = 6;
        styleableIndexJ4 = 15;
        styleableIndexK = 2;
        styleableIndexK0 = 1;
        styleableIndexK1 = 14;
        styleableIndexK2 = 3;
        styleableIndexK3 = 7;
        styleableIndexK4 = 16;
        styleableIndexL = 3;
        styleableIndexL0 = 2;
        styleableIndexL1 = 15;
        styleableIndexL2 = 4;
        styleableIndexL3 = 8;
        styleableIndexL4 = 17;
        styleableIndexM = 4;
        styleableIndexM1 = 16;
        styleableIndexM2 = 5;
        styleableIndexM3 = 9;
        styleableIndexM4 = 18;
        styleableIndexN = 5;
        styleableIndexN0 = 0;
        // styleableIndexN1 is 19 while styleableIndexM1 was 16, a jump of three, and it equals
        // styleableIndexN4 set a few lines below.
        styleableIndexN1 = 19;
        styleableIndexN2 = 6;
        styleableIndexN3 = 10;
        styleableIndexN4 = 19;
        styleableIndexO = 6;
        styleableIndexO0 = 1;
        styleableIndexO1 = 20;
        styleableIndexO2 = 7;
        styleableIndexO3 = 11;
        styleableIndexO4 = 20;
        styleableIndexP = 7;
        styleableIndexP0 = 2;
        styleableIndexP2 = 8;
        styleableIndexP3 = 12;
        styleableIndexP4 = 21;
        styleableIndexQ = 8;
        styleableIndexQ0 = 3;
        // From styleableIndexQ1 on, the fields ending in 1 stay small, at most 7 at
        // styleableIndexZ1, so each fits any array of eight or more entries.
        styleableIndexQ1 = 0;
        styleableIndexQ2 = 9;
        styleableIndexQ3 = 13;
        styleableIndexQ4 = 22;
        styleableIndexR = 9;
        styleableIndexR0 = 4;
        styleableIndexR1 = 1;
        styleableIndexR2 = 10;
        styleableIndexR3 = 14;
        styleableIndexR4 = 23;
        styleableIndexS = 10;
        styleableIndexS0 = 5;
        styleableIndexS1 = 2;
        styleableIndexS2 = 11;
        styleableIndexS3 = 15;
        styleableIndexS4 = 24;
        styleableIndexT = 11;
        styleableIndexT0 = 6;
        styleableIndexT2 = 12;
        styleableIndexT3 = 16;
        styleableIndexT4 = 25;
        styleableIndexU = 12;
        styleableIndexU0 = 7;
        styleableIndexU1 = 1;
        styleableIndexU2 = 13;
        styleableIndexU3 = 17;
        styleableIndexU4 = 26;
        styleableIndexV = 13;
        styleableIndexV0 = 8;
        styleableIndexV1 = 2;
        styleableIndexV2 = 14;
        styleableIndexV3 = 18;
        styleableIndexV4 = 27;
        styleableIndexW = 14;
        styleableIndexW0 = 9;
        styleableIndexW1 = 3;
        styleableIndexW2 = 15;
        styleableIndexW3 = 19;
        styleableIndexW4 = 28;
        // The X fields show that each name suffix follows its own count: styleableIndexX is 15,
        // styleableIndexX0 10, styleableIndexX1 4, styleableIndexX2 16, styleableIndexX3 20 and
        // styleableIndexX4 29.
        styleableIndexX = 15;
        styleableIndexX0 = 10;
        styleableIndexX1 = 4;
        styleableIndexX2 = 16;
        styleableIndexX3 = 20;
        styleableIndexX4 = 29;
        styleableIndexY = 16;
        styleableIndexY0 = 11;
        styleableIndexY1 = 6;
        styleableIndexY2 = 17;
        styleableIndexY3 = 21;
        styleableIndexY4 = 30;
        styleableIndexZ = 17;
        styleableIndexZ0 = 12;
        styleableIndexZ1 = 7;
        styleableIndexZ2 = 18;
        styleableIndexZ3 = 22;
        styleableIndexZ4 = 31;
        // The lowercase fields ending in 0 run from 18 here to 41 at styleableIndexLowerW0, one
        // per letter, except that 38 is skipped between styleableIndexLowerT0 at 37 and
        // styleableIndexLowerU0 at 39.
        styleableIndexLowerA0 = 18;
        styleableIndexLowerA1 = 13;
        styleableIndexLowerA2 = 8;
        styleableIndexLowerA3 = 19;
        styleableIndexLowerA4 = 23;
        // The lowercase fields ending in 5 climb by one from 32 here to 59 at
        // styleableIndexLowerZ5, with 53 and 54 skipped between styleableIndexLowerU5 and
        // styleableIndexLowerV5; from styleableIndexLowerK5 at 42 on, only styleableAttrsT4 is
        // long enough.
        styleableIndexLowerA5 = 32;
        // The plain lowercase fields restart at 0 here and climb by one to 7 at
        // styleableIndexLowerI, then restart at styleableIndexLowerK, styleableIndexLowerN and
        // styleableIndexLowerV.
        styleableIndexLowerB = 0;
        styleableIndexLowerB0 = 19;
        styleableIndexLowerB1 = 14;
        styleableIndexLowerB2 = 9;
        styleableIndexLowerB3 = 20;
        styleableIndexLowerB4 = 24;
        styleableIndexLowerB5 = 33;
        styleableIndexLowerC = 1;
        styleableIndexLowerC0 = 20;
        styleableIndexLowerC1 = 15;
        styleableIndexLowerC4 = 25;
        styleableIndexLowerC5 = 34;
        styleableIndexLowerD = 2;
        styleableIndexLowerD0 = 21;
        styleableIndexLowerD1 = 16;
        // styleableIndexLowerD2 and styleableIndexLowerD3 are both 0, which is in range for every
        // array since none is empty.
        styleableIndexLowerD2 = 0;
        styleableIndexLowerD3 = 0;
        styleableIndexLowerD5 = 35;
        styleableIndexLowerE = 3;
        styleableIndexLowerE0 = 22;
        styleableIndexLowerE2 = 1;
        // styleableIndexLowerE4 drops to 0 after styleableIndexLowerC4 at 25; from here the
        // lowercase fields ending in 4 climb by one to 10 at styleableIndexLowerO4, then
        // styleableIndexLowerP4 is 12 and styleableIndexLowerQ4 is 14.
        styleableIndexLowerE4 = 0;
        styleableIndexLowerE5 = 36;
        styleableIndexLowerF = 4;
        styleableIndexLowerF0 = 23;
        styleableIndexLowerF1 = 0;
        styleableIndexLowerF2 = 2;
        styleableIndexLowerF3 = 0;
        styleableIndexLowerF4 = 1;
        styleableIndexLowerF5 = 37;
        styleableIndexLowerG = 5;
        styleableIndexLowerG0 = 24;
        styleableIndexLowerG1 = 1;
        styleableIndexLowerG2 = 3;
        styleableIndexLowerG4 = 2;
        styleableIndexLowerG5 = 38;
        styleableIndexLowerH = 6;
        styleableIndexLowerH0 = 25;
        styleableIndexLowerH2 = 4;
        styleableIndexLowerH3 = 0;
        styleableIndexLowerH4 = 3;
        styleableIndexLowerH5 = 39;
        styleableIndexLowerI = 7;
        styleableIndexLowerI0 = 26;
        styleableIndexLowerI1 = 0;
        styleableIndexLowerI2 = 5;
        styleableIndexLowerI4 = 4;
        styleableIndexLowerI5 = 40;
        styleableIndexLowerJ0 = 27;
        styleableIndexLowerJ1 = 1;
        styleableIndexLowerJ2 = 6;
        styleableIndexLowerJ3 = 0;
        styleableIndexLowerJ4 = 5;
        styleableIndexLowerJ5 = 41;
        // styleableIndexLowerK restarts the plain lowercase run at 0, so it and
        // styleableIndexLowerB, set much earlier, hold the same value.
        styleableIndexLowerK = 0;
        styleableIndexLowerK0 = 28;
        styleableIndexLowerK2 = 7;
        styleableIndexLowerK3 = 1;
        styleableIndexLowerK4 = 6;
        styleableIndexLowerK5 = 42;
        styleableIndexLowerL = 1;
        styleableIndexLowerL0 = 29;
        styleableIndexLowerL1 = 0;
        styleableIndexLowerL2 = 8;
        styleableIndexLowerL3 = 2;
        styleableIndexLowerL4 = 7;
        styleableIndexLowerL5 = 43;
        styleableIndexLowerM0 = 30;
        styleableIndexLowerM2 = 9;
        styleableIndexLowerM3 = 3;
        styleableIndexLowerM4 = 8;
        styleableIndexLowerM5 = 44;
        styleableIndexLowerN = 0;
        styleableIndexLowerN0 = 31;
        styleableIndexLowerN1 = 0;
        styleableIndexLowerN3 = 4;
        styleableIndexLowerN4 = 9;
        styleableIndexLowerN5 = 45;
        styleableIndexLowerO = 1;
        styleableIndexLowerO0 = 32;
        styleableIndexLowerO1 = 1;
        styleableIndexLowerO2 = 0;
        styleableIndexLowerO3 = 5;
        styleableIndexLowerO4 = 10;
        styleableIndexLowerO5 = 46;
        styleableIndexLowerP = 2;
        styleableIndexLowerP0 = 33;
        styleableIndexLowerP2 = 1;
        styleableIndexLowerP3 = 6;
        styleableIndexLowerP4 = 12;
        styleableIndexLowerP5 = 47;
        styleableIndexLowerQ = 3;
        styleableIndexLowerQ0 = 34;
        styleableIndexLowerQ1 = 0;
        styleableIndexLowerQ3 = 7;
        styleableIndexLowerQ4 = 14;
        styleableIndexLowerQ5 = 48;
        styleableIndexLowerR = 4;
        styleableIndexLowerR0 = 35;
        styleableIndexLowerR1 = 1;
        styleableIndexLowerR2 = 0;
        styleableIndexLowerR3 = 8;
        styleableIndexLowerR5 = 49;
        styleableIndexLowerS = 5;
        styleableIndexLowerS0 = 36;
        styleableIndexLowerS1 = 2;
        styleableIndexLowerS2 = 1;
        styleableIndexLowerS3 = 9;
        // styleableIndexLowerS4 returns to 0 after styleableIndexLowerQ4 at 14; from
        // styleableIndexLowerU4 to styleableIndexLowerZ4 the fields ending in 4 run 0 to 5.
        styleableIndexLowerS4 = 0;
        styleableIndexLowerS5 = 50;
        styleableIndexLowerT = 6;
        styleableIndexLowerT0 = 37;
        styleableIndexLowerT5 = 51;
        styleableIndexLowerU0 = 39;
        styleableIndexLowerU1 = 0;
        styleableIndexLowerU2 = 0;
        // From U to Z each lowercase field ending in 3 equals the one ending in 4 for the same
        // letter, from 0 at U to 5 at Z, each set by its own statement.
        styleableIndexLowerU3 = 0;
        styleableIndexLowerU4 = 0;
        styleableIndexLowerU5 = 52;
        styleableIndexLowerV = 0;
        styleableIndexLowerV0 = 40;
        styleableIndexLowerV2 = 1;
        styleableIndexLowerV3 = 1;
        styleableIndexLowerV4 = 1;
        styleableIndexLowerV5 = 55;
        styleableIndexLowerW = 1;
        styleableIndexLowerW0 = 41;
        styleableIndexLowerW1 = 0;
        styleableIndexLowerW3 = 2;
        styleableIndexLowerW4 = 2;
        styleableIndexLowerW5 = 56;
        styleableIndexLowerX = 2;
        styleableIndexLowerX1 = 1;
        styleableIndexLowerX2 = 0;
        styleableIndexLowerX3 = 3;
        styleableIndexLowerX4 = 3;
        styleableIndexLowerX5 = 57;
        styleableIndexLowerY = 3;
        // styleableIndexLowerY0 restarts at 0 after styleableIndexLowerW0 reached 41, and
        // styleableIndexLowerZ0 is 1; both fit any array of two or more entries, which is all but
        // the seven single-entry ones.
        styleableIndexLowerY0 = 0;
        styleableIndexLowerY1 = 2;
        styleableIndexLowerY2 = 1;
        styleableIndexLowerY3 = 4;
        styleableIndexLowerY4 = 4;
        styleableIndexLowerY5 = 58;
        styleableIndexLowerZ = 4;
        styleableIndexLowerZ0 = 1;
        styleableIndexLowerZ1 = 3;
        styleableIndexLowerZ2 = 2;
        styleableIndexLowerZ3 = 5;
        styleableIndexLowerZ4 = 5;
        // 59, the last lowercase value ending in 5, fits styleableAttrsT4 alone, where
        // styleableAttrsT4[59] is 2130903847.
        styleableIndexLowerZ5 = 59;
    }
}
