/*
 * Holds fixed tables of int values as numbered arrays named IDS_SET_n, plus int constants named
 * ID_SET_n_INDEX_k whose value is a position inside IDS_SET_n. Callers pair the two, so
 * IDS_SET_n[ID_SET_n_INDEX_k] yields one entry; for example IDS_SET_3[ID_SET_3_INDEX_2] is
 * 2130969457. Nothing here computes anything, and all state is static, set once when the class is
 * initialized and shared by every reader. An index constant stays correct only while its array
 * keeps the same entries in the same order, so the arrays and the constants must change together.
 */
package app.ids;

/**
 * Being abstract, the class cannot be created with new ResourceIds(). Every member is static, so
 * code reads it as ResourceIds.NAME without any instance.
 */
public abstract class ResourceIds {

    // Attribute indices into the ID sets below:

    public static final int ID_SET_4_INDEX_10 = 10;

    /**
     * Each index constant is a compile-time constant, so the Java compiler copies its value into
     * every class that reads it. A changed number here reaches another class only after that class
     * is recompiled. Reading one of these ints also does not trigger initialization of this class,
     * unlike reading an array field.
     */
    public static final int ID_SET_10_INDEX_1 = 1;

    /**
     * Selects position 4 of IDS_SET_34, which holds 2130969926. The compiler sees only the int 4,
     * so using this constant against another array still compiles and returns whatever sits at
     * position 4 there, for example 2130969011 in IDS_SET_39.
     */
    public static final int ID_SET_34_INDEX_4 = 4;

    /**
     * IDS_SET_39 has eleven entries at positions 0 to 10, and this constant picks 2130969011. Not
     * every position has a constant: 0 and 6 have none in this class.
     */
    public static final int ID_SET_39_INDEX_4 = 4;

    /**
     * IDS_SET_49[4] is 2130969463, the same value that IDS_SET_50 keeps at position 2. A value
     * shared by two sets can sit at different positions, which is why each set gets its own index
     * constants rather than one per value.
     */
    public static final int ID_SET_49_INDEX_4 = 4;

    /**
     * IDS_SET_67 has eight entries, and this picks 2130969874 at position 6. Positions 0, 1 and 7
     * have no constant here.
     */
    public static final int ID_SET_67_INDEX_6 = 6;

    /**
     * IDS_SET_76[3] is 16843071, the fourth entry, since positions count from 0.
     */
    public static final int ID_SET_76_INDEX_3 = 3;

    /**
     * IDS_SET_76 is the longest set, with 75 entries at positions 0 to 74, and position 55 holds
     * 2130969761. An index is found by counting entries, not by subtracting values: the values
     * jump from 2130968740 to 2130968987 between positions 17 and 18.
     */
    public static final int ID_SET_76_INDEX_55 = 55;

    /**
     * IDS_SET_4 has 28 entries, and constants exist for every position from 0 to 27; this one
     * picks 2130968690. Values and positions do not advance together: position 7 holds 2130968685
     * but position 8 holds 2130968687.
     */
    public static final int ID_SET_4_INDEX_11 = 11;

    /**
     * IDS_SET_10[3] is 16842923. IDS_SET_10 has 44 entries, positions 0 to 43, and positions 2 and
     * 40 have no constant.
     */
    public static final int ID_SET_10_INDEX_3 = 3;

    public static final int ID_SET_34_INDEX_5 = 5;

    public static final int ID_SET_39_INDEX_5 = 5;

    public static final int ID_SET_76_INDEX_4 = 4;

    public static final int ID_SET_76_INDEX_56 = 56;

    public static final int ID_SET_4_INDEX_12 = 12;

    public static final int ID_SET_10_INDEX_4 = 4;

    public static final int ID_SET_34_INDEX_6 = 6;

    public static final int ID_SET_39_INDEX_7 = 7;

    /**
     * IDS_SET_50[0] is 16842804, which is also the first entry of IDS_SET_10, IDS_SET_63,
     * IDS_SET_64, IDS_SET_77 and IDS_SET_78, each with its own index constant or none.
     */
    public static final int ID_SET_50_INDEX_0 = 0;

    public static final int ID_SET_76_INDEX_5 = 5;

    public static final int ID_SET_76_INDEX_57 = 57;

    public static final int ID_SET_4_INDEX_13 = 13;

    public static final int ID_SET_10_INDEX_5 = 5;

    /**
     * IDS_SET_19[0] is 2130968705, the same value that IDS_SET_21 holds as its only entry.
     */
    public static final int ID_SET_19_INDEX_0 = 0;

    public static final int ID_SET_39_INDEX_8 = 8;

    public static final int ID_SET_50_INDEX_1 = 1;

    public static final int ID_SET_76_INDEX_6 = 6;

    public static final int ID_SET_76_INDEX_58 = 58;

    public static final int ID_SET_4_INDEX_14 = 14;

    public static final int ID_SET_10_INDEX_6 = 6;

    public static final int ID_SET_19_INDEX_1 = 1;

    public static final int ID_SET_35_INDEX_0 = 0;

    public static final int ID_SET_39_INDEX_9 = 9;

    public static final int ID_SET_50_INDEX_2 = 2;

    /**
     * IDS_SET_70[0] is 16843039. That set has ten entries, and constants cover all of positions 0
     * to 9.
     */
    public static final int ID_SET_70_INDEX_0 = 0;

    public static final int ID_SET_76_INDEX_7 = 7;

    public static final int ID_SET_76_INDEX_59 = 59;

    public static final int ID_SET_4_INDEX_15 = 15;

    public static final int ID_SET_10_INDEX_7 = 7;

    public static final int ID_SET_35_INDEX_1 = 1;

    public static final int ID_SET_39_INDEX_10 = 10;

    public static final int ID_SET_70_INDEX_1 = 1;

    public static final int ID_SET_76_INDEX_8 = 8;

    public static final int ID_SET_76_INDEX_60 = 60;

    public static final int ID_SET_4_INDEX_16 = 16;

    public static final int ID_SET_10_INDEX_8 = 8;

    /**
     * IDS_SET_20 has 17 entries. Constants cover positions 0 to 12 and 15 to 16, while positions
     * 13 and 14 (2130969874 and 2130969885) have none.
     */
    public static final int ID_SET_20_INDEX_0 = 0;

    public static final int ID_SET_35_INDEX_2 = 2;

    public static final int ID_SET_70_INDEX_2 = 2;

    public static final int ID_SET_76_INDEX_9 = 9;

    public static final int ID_SET_76_INDEX_61 = 61;

    public static final int ID_SET_4_INDEX_17 = 17;

    public static final int ID_SET_10_INDEX_9 = 9;

    public static final int ID_SET_20_INDEX_1 = 1;

    public static final int ID_SET_35_INDEX_3 = 3;

    /**
     * IDS_SET_40[0] is 16843191. The first four entries of IDS_SET_40 equal IDS_SET_35 at
     * positions 2 to 5, so the same value takes index 0 here but index 2 there.
     */
    public static final int ID_SET_40_INDEX_0 = 0;

    /**
     * IDS_SET_52 has seven entries, and only positions 0, 1, 2, 5 and 6 have constants; positions
     * 3 and 4 hold 2130969874 and 2130969885.
     */
    public static final int ID_SET_52_INDEX_0 = 0;

    public static final int ID_SET_70_INDEX_3 = 3;

    public static final int ID_SET_76_INDEX_10 = 10;

    public static final int ID_SET_76_INDEX_62 = 62;

    public static final int ID_SET_4_INDEX_18 = 18;

    public static final int ID_SET_10_INDEX_10 = 10;

    public static final int ID_SET_20_INDEX_2 = 2;

    public static final int ID_SET_35_INDEX_4 = 4;

    public static final int ID_SET_40_INDEX_1 = 1;

    public static final int ID_SET_52_INDEX_1 = 1;

    public static final int ID_SET_70_INDEX_4 = 4;

    public static final int ID_SET_76_INDEX_11 = 11;

    public static final int ID_SET_76_INDEX_65 = 65;

    public static final int ID_SET_4_INDEX_19 = 19;

    public static final int ID_SET_10_INDEX_11 = 11;

    public static final int ID_SET_20_INDEX_3 = 3;

    public static final int ID_SET_35_INDEX_5 = 5;

    public static final int ID_SET_40_INDEX_2 = 2;

    public static final int ID_SET_52_INDEX_2 = 2;

    public static final int ID_SET_70_INDEX_5 = 5;

    public static final int ID_SET_76_INDEX_12 = 12;

    public static final int ID_SET_76_INDEX_66 = 66;

    public static final int ID_SET_4_INDEX_20 = 20;

    public static final int ID_SET_10_INDEX_12 = 12;

    public static final int ID_SET_20_INDEX_4 = 4;

    public static final int ID_SET_35_INDEX_6 = 6;

    public static final int ID_SET_40_INDEX_3 = 3;

    public static final int ID_SET_52_INDEX_5 = 5;

    public static final int ID_SET_70_INDEX_6 = 6;

    public static final int ID_SET_76_INDEX_13 = 13;

    public static final int ID_SET_76_INDEX_67 = 67;

    public static final int ID_SET_4_INDEX_21 = 21;

    public static final int ID_SET_10_INDEX_13 = 13;

    public static final int ID_SET_20_INDEX_5 = 5;

    public static final int ID_SET_35_INDEX_7 = 7;

    public static final int ID_SET_40_INDEX_4 = 4;

    public static final int ID_SET_52_INDEX_6 = 6;

    public static final int ID_SET_70_INDEX_7 = 7;

    public static final int ID_SET_76_INDEX_14 = 14;

    public static final int ID_SET_76_INDEX_68 = 68;

    public static final int ID_SET_4_INDEX_22 = 22;

    public static final int ID_SET_10_INDEX_14 = 14;

    public static final int ID_SET_20_INDEX_6 = 6;

    public static final int ID_SET_35_INDEX_8 = 8;

    public static final int ID_SET_40_INDEX_5 = 5;

    public static final int ID_SET_70_INDEX_8 = 8;

    public static final int ID_SET_76_INDEX_15 = 15;

    public static final int ID_SET_76_INDEX_69 = 69;

    public static final int ID_SET_4_INDEX_23 = 23;

    public static final int ID_SET_10_INDEX_15 = 15;

    public static final int ID_SET_20_INDEX_7 = 7;

    public static final int ID_SET_35_INDEX_9 = 9;

    public static final int ID_SET_40_INDEX_6 = 6;

    public static final int ID_SET_70_INDEX_9 = 9;

    public static final int ID_SET_76_INDEX_16 = 16;

    public static final int ID_SET_76_INDEX_70 = 70;

    public static final int ID_SET_4_INDEX_24 = 24;

    public static final int ID_SET_10_INDEX_16 = 16;

    public static final int ID_SET_20_INDEX_8 = 8;

    public static final int ID_SET_35_INDEX_10 = 10;

    public static final int ID_SET_40_INDEX_7 = 7;

    public static final int ID_SET_76_INDEX_17 = 17;

    public static final int ID_SET_76_INDEX_71 = 71;

    public static final int ID_SET_4_INDEX_25 = 25;

    public static final int ID_SET_10_INDEX_17 = 17;

    public static final int ID_SET_20_INDEX_9 = 9;

    public static final int ID_SET_35_INDEX_11 = 11;

    public static final int ID_SET_40_INDEX_8 = 8;

    /**
     * IDS_SET_71 holds a single value, 2130970271, so 0 is its only valid position. Any other
     * index throws ArrayIndexOutOfBoundsException when the array is read.
     */
    public static final int ID_SET_71_INDEX_0 = 0;

    public static final int ID_SET_76_INDEX_18 = 18;

    public static final int ID_SET_76_INDEX_72 = 72;

    public static final int ID_SET_4_INDEX_26 = 26;

    public static final int ID_SET_10_INDEX_18 = 18;

    public static final int ID_SET_20_INDEX_10 = 10;

    public static final int ID_SET_35_INDEX_12 = 12;

    public static final int ID_SET_40_INDEX_9 = 9;

    public static final int ID_SET_76_INDEX_19 = 19;

    public static final int ID_SET_76_INDEX_73 = 73;

    public static final int ID_SET_4_INDEX_27 = 27;

    public static final int ID_SET_10_INDEX_19 = 19;

    public static final int ID_SET_20_INDEX_11 = 11;

    public static final int ID_SET_35_INDEX_13 = 13;

    public static final int ID_SET_76_INDEX_20 = 20;

    public static final int ID_SET_76_INDEX_74 = 74;

    public static final int ID_SET_10_INDEX_20 = 20;

    public static final int ID_SET_20_INDEX_12 = 12;

    public static final int ID_SET_35_INDEX_14 = 14;

    public static final int ID_SET_76_INDEX_21 = 21;

    public static final int ID_SET_10_INDEX_21 = 21;

    public static final int ID_SET_20_INDEX_15 = 15;

    public static final int ID_SET_35_INDEX_15 = 15;

    /**
     * IDS_SET_42 has twelve entries, positions 0 to 11. Every position except 5, which holds
     * 2130968759, has a constant.
     */
    public static final int ID_SET_42_INDEX_0 = 0;

    /**
     * IDS_SET_59's only value, 2130969560, also appears in IDS_SET_14 at position 1.
     */
    public static final int ID_SET_59_INDEX_0 = 0;

    /**
     * IDS_SET_74 has 27 entries with a constant for each of positions 0 to 26. Its values skip
     * 2130970043 and 2130970046, so position 22 holds 2130970044, not 2130970043.
     */
    public static final int ID_SET_74_INDEX_0 = 0;

    public static final int ID_SET_76_INDEX_22 = 22;

    /**
     * IDS_SET_77[0] is 16842804, and positions 1 and 2 hold 2130969103 and 2130969104.
     */
    public static final int ID_SET_77_INDEX_0 = 0;

    public static final int ID_SET_10_INDEX_22 = 22;

    public static final int ID_SET_20_INDEX_16 = 16;

    public static final int ID_SET_35_INDEX_16 = 16;

    public static final int ID_SET_42_INDEX_1 = 1;

    public static final int ID_SET_74_INDEX_1 = 1;

    public static final int ID_SET_76_INDEX_23 = 23;

    public static final int ID_SET_77_INDEX_1 = 1;

    public static final int ID_SET_10_INDEX_23 = 23;

    public static final int ID_SET_35_INDEX_17 = 17;

    public static final int ID_SET_42_INDEX_2 = 2;

    public static final int ID_SET_74_INDEX_2 = 2;

    public static final int ID_SET_76_INDEX_24 = 24;

    public static final int ID_SET_77_INDEX_2 = 2;

    /**
     * IDS_SET_8 has 27 entries. Constants cover positions 0 to 24 and 26, while position 25
     * (2130969885) has none.
     */
    public static final int ID_SET_8_INDEX_0 = 0;

    public static final int ID_SET_10_INDEX_24 = 24;

    /**
     * IDS_SET_21 has one entry, so only index 0 reads it without an exception.
     */
    public static final int ID_SET_21_INDEX_0 = 0;

    public static final int ID_SET_35_INDEX_18 = 18;

    public static final int ID_SET_42_INDEX_3 = 3;

    public static final int ID_SET_74_INDEX_3 = 3;

    public static final int ID_SET_76_INDEX_25 = 25;

    public static final int ID_SET_8_INDEX_1 = 1;

    public static final int ID_SET_10_INDEX_25 = 25;

    public static final int ID_SET_35_INDEX_19 = 19;

    public static final int ID_SET_42_INDEX_4 = 4;

    /**
     * IDS_SET_62 has the single entry 2130968714 at this position.
     */
    public static final int ID_SET_62_INDEX_0 = 0;

    public static final int ID_SET_74_INDEX_4 = 4;

    public static final int ID_SET_76_INDEX_26 = 26;

    public static final int ID_SET_8_INDEX_2 = 2;

    public static final int ID_SET_10_INDEX_26 = 26;

    public static final int ID_SET_35_INDEX_20 = 20;

    public static final int ID_SET_42_INDEX_6 = 6;

    public static final int ID_SET_74_INDEX_5 = 5;

    public static final int ID_SET_76_INDEX_27 = 27;

    public static final int ID_SET_8_INDEX_3 = 3;

    public static final int ID_SET_10_INDEX_27 = 27;

    public static final int ID_SET_35_INDEX_21 = 21;

    public static final int ID_SET_42_INDEX_7 = 7;

    public static final int ID_SET_74_INDEX_6 = 6;

    public static final int ID_SET_76_INDEX_28 = 28;

    public static final int ID_SET_8_INDEX_4 = 4;

    public static final int ID_SET_10_INDEX_28 = 28;

    /**
     * IDS_SET_24 holds nine consecutive values, so within this set only the value equals
     * 2130969209 plus the index; index 8 gives 2130969217. The same arithmetic fails for sets with
     * gaps, such as IDS_SET_4.
     */
    public static final int ID_SET_24_INDEX_0 = 0;

    public static final int ID_SET_35_INDEX_22 = 22;

    public static final int ID_SET_42_INDEX_8 = 8;

    public static final int ID_SET_74_INDEX_7 = 7;

    public static final int ID_SET_76_INDEX_29 = 29;

    /**
     * IDS_SET_1 has nine entries, with constants for all of positions 0 to 8; position 0 holds
     * 16842964.
     */
    public static final int ID_SET_1_INDEX_0 = 0;

    public static final int ID_SET_8_INDEX_5 = 5;

    public static final int ID_SET_10_INDEX_29 = 29;

    public static final int ID_SET_24_INDEX_1 = 1;

    public static final int ID_SET_35_INDEX_23 = 23;

    public static final int ID_SET_42_INDEX_9 = 9;

    /**
     * IDS_SET_65 has ten entries and skips 2130968980, so position 4 is 2130968979 and position 5
     * is 2130968981.
     */
    public static final int ID_SET_65_INDEX_0 = 0;

    public static final int ID_SET_74_INDEX_8 = 8;

    public static final int ID_SET_76_INDEX_30 = 30;

    public static final int ID_SET_1_INDEX_1 = 1;

    public static final int ID_SET_8_INDEX_6 = 6;

    public static final int ID_SET_10_INDEX_30 = 30;

    public static final int ID_SET_24_INDEX_2 = 2;

    public static final int ID_SET_35_INDEX_25 = 25;

    public static final int ID_SET_42_INDEX_10 = 10;

    public static final int ID_SET_65_INDEX_1 = 1;

    public static final int ID_SET_74_INDEX_9 = 9;

    public static final int ID_SET_76_INDEX_31 = 31;

    public static final int ID_SET_1_INDEX_2 = 2;

    public static final int ID_SET_8_INDEX_7 = 7;

    public static final int ID_SET_10_INDEX_31 = 31;

    public static final int ID_SET_24_INDEX_3 = 3;

    public static final int ID_SET_35_INDEX_26 = 26;

    public static final int ID_SET_42_INDEX_11 = 11;

    public static final int ID_SET_65_INDEX_2 = 2;

    public static final int ID_SET_74_INDEX_10 = 10;

    public static final int ID_SET_76_INDEX_32 = 32;

    public static final int ID_SET_1_INDEX_3 = 3;

    public static final int ID_SET_8_INDEX_8 = 8;

    public static final int ID_SET_10_INDEX_32 = 32;

    public static final int ID_SET_24_INDEX_4 = 4;

    public static final int ID_SET_35_INDEX_27 = 27;

    public static final int ID_SET_65_INDEX_3 = 3;

    public static final int ID_SET_74_INDEX_11 = 11;

    public static final int ID_SET_76_INDEX_33 = 33;

    public static final int ID_SET_1_INDEX_4 = 4;

    public static final int ID_SET_8_INDEX_9 = 9;

    public static final int ID_SET_10_INDEX_33 = 33;

    public static final int ID_SET_24_INDEX_5 = 5;

    public static final int ID_SET_65_INDEX_4 = 4;

    public static final int ID_SET_74_INDEX_12 = 12;

    public static final int ID_SET_76_INDEX_34 = 34;

    public static final int ID_SET_1_INDEX_5 = 5;

    public static final int ID_SET_8_INDEX_10 = 10;

    public static final int ID_SET_10_INDEX_34 = 34;

    public static final int ID_SET_24_INDEX_6 = 6;

    /**
     * IDS_SET_36 has eight entries, with constants for positions 0 to 7; position 0 holds
     * 16842766.
     */
    public static final int ID_SET_36_INDEX_0 = 0;

    /**
     * IDS_SET_44 has five entries. Positions 0 to 3 have constants, but position 4 (2130969383)
     * has none.
     */
    public static final int ID_SET_44_INDEX_0 = 0;

    public static final int ID_SET_65_INDEX_5 = 5;

    public static final int ID_SET_74_INDEX_13 = 13;

    public static final int ID_SET_76_INDEX_35 = 35;

    public static final int ID_SET_1_INDEX_6 = 6;

    public static final int ID_SET_8_INDEX_11 = 11;

    public static final int ID_SET_10_INDEX_35 = 35;

    public static final int ID_SET_24_INDEX_7 = 7;

    public static final int ID_SET_36_INDEX_1 = 1;

    public static final int ID_SET_44_INDEX_1 = 1;

    public static final int ID_SET_65_INDEX_6 = 6;

    public static final int ID_SET_74_INDEX_14 = 14;

    public static final int ID_SET_76_INDEX_36 = 36;

    public static final int ID_SET_1_INDEX_7 = 7;

    public static final int ID_SET_8_INDEX_12 = 12;

    public static final int ID_SET_10_INDEX_36 = 36;

    public static final int ID_SET_24_INDEX_8 = 8;

    public static final int ID_SET_36_INDEX_2 = 2;

    public static final int ID_SET_44_INDEX_2 = 2;

    public static final int ID_SET_65_INDEX_7 = 7;

    public static final int ID_SET_74_INDEX_15 = 15;

    public static final int ID_SET_76_INDEX_37 = 37;

    public static final int ID_SET_1_INDEX_8 = 8;

    public static final int ID_SET_8_INDEX_13 = 13;

    public static final int ID_SET_10_INDEX_37 = 37;

    public static final int ID_SET_36_INDEX_3 = 3;

    public static final int ID_SET_44_INDEX_3 = 3;

    public static final int ID_SET_65_INDEX_8 = 8;

    public static final int ID_SET_74_INDEX_16 = 16;

    public static final int ID_SET_76_INDEX_38 = 38;

    public static final int ID_SET_8_INDEX_14 = 14;

    public static final int ID_SET_10_INDEX_38 = 38;

    /**
     * IDS_SET_25 has three entries, all with constants; position 0 holds 16843017.
     */
    public static final int ID_SET_25_INDEX_0 = 0;

    public static final int ID_SET_36_INDEX_4 = 4;

    public static final int ID_SET_65_INDEX_9 = 9;

    public static final int ID_SET_74_INDEX_17 = 17;

    public static final int ID_SET_76_INDEX_39 = 39;

    public static final int ID_SET_8_INDEX_15 = 15;

    public static final int ID_SET_10_INDEX_39 = 39;

    public static final int ID_SET_25_INDEX_1 = 1;

    public static final int ID_SET_36_INDEX_5 = 5;

    /**
     * The three values of IDS_SET_45 also appear in IDS_SET_42, at positions 5, 10 and 11, so
     * indices from one set do not carry over to the other.
     */
    public static final int ID_SET_45_INDEX_0 = 0;

    public static final int ID_SET_74_INDEX_18 = 18;

    public static final int ID_SET_76_INDEX_40 = 40;

    /**
     * IDS_SET_3[0] is 2130969455, the first of its three entries.
     */
    public static final int ID_SET_3_INDEX_0 = 0;

    public static final int ID_SET_8_INDEX_16 = 16;

    public static final int ID_SET_10_INDEX_41 = 41;

    public static final int ID_SET_25_INDEX_2 = 2;

    public static final int ID_SET_36_INDEX_6 = 6;

    public static final int ID_SET_45_INDEX_1 = 1;

    /**
     * IDS_SET_66 has eleven entries. Constants cover positions 0 to 6, 9 and 10, but not 7 and 8.
     */
    public static final int ID_SET_66_INDEX_0 = 0;

    public static final int ID_SET_74_INDEX_19 = 19;

    public static final int ID_SET_76_INDEX_41 = 41;

    public static final int ID_SET_3_INDEX_1 = 1;

    public static final int ID_SET_8_INDEX_17 = 17;

    public static final int ID_SET_10_INDEX_42 = 42;

    public static final int ID_SET_36_INDEX_7 = 7;

    public static final int ID_SET_45_INDEX_2 = 2;

    public static final int ID_SET_66_INDEX_1 = 1;

    public static final int ID_SET_74_INDEX_20 = 20;

    public static final int ID_SET_76_INDEX_42 = 42;

    public static final int ID_SET_3_INDEX_2 = 2;

    public static final int ID_SET_8_INDEX_18 = 18;

    public static final int ID_SET_10_INDEX_43 = 43;

    public static final int ID_SET_66_INDEX_2 = 2;

    public static final int ID_SET_74_INDEX_21 = 21;

    public static final int ID_SET_76_INDEX_43 = 43;

    public static final int ID_SET_8_INDEX_19 = 19;

    /**
     * IDS_SET_37 and IDS_SET_58 hold the same two values but are separate array objects, so an
     * edit to one is not seen through the other.
     */
    public static final int ID_SET_37_INDEX_0 = 0;

    /**
     * IDS_SET_46 holds the pair 2130969874 and 2130969885, which also appears in many other sets
     * at other positions.
     */
    public static final int ID_SET_46_INDEX_0 = 0;

    public static final int ID_SET_66_INDEX_3 = 3;

    public static final int ID_SET_74_INDEX_22 = 22;

    public static final int ID_SET_76_INDEX_44 = 44;

    /**
     * The constants for IDS_SET_4 are spread through this list out of order. Their values still
     * form the complete run 0 to 27.
     */
    public static final int ID_SET_4_INDEX_0 = 0;

    public static final int ID_SET_8_INDEX_20 = 20;

    public static final int ID_SET_37_INDEX_1 = 1;

    public static final int ID_SET_46_INDEX_1 = 1;

    public static final int ID_SET_66_INDEX_4 = 4;

    public static final int ID_SET_74_INDEX_23 = 23;

    public static final int ID_SET_76_INDEX_45 = 45;

    public static final int ID_SET_4_INDEX_1 = 1;

    public static final int ID_SET_8_INDEX_21 = 21;

    public static final int ID_SET_66_INDEX_5 = 5;

    public static final int ID_SET_74_INDEX_24 = 24;

    public static final int ID_SET_76_INDEX_46 = 46;

    public static final int ID_SET_4_INDEX_2 = 2;

    public static final int ID_SET_8_INDEX_22 = 22;

    /**
     * IDS_SET_13 has two entries, 2130968831 at position 0 and 2130968834 at position 1.
     */
    public static final int ID_SET_13_INDEX_0 = 0;

    /**
     * IDS_SET_38 has eight entries, and only positions 0, 2, 4 and 7 have constants.
     */
    public static final int ID_SET_38_INDEX_0 = 0;

    /**
     * IDS_SET_47 has two entries, 2130969008 and 2130969986.
     */
    public static final int ID_SET_47_INDEX_0 = 0;

    public static final int ID_SET_66_INDEX_6 = 6;

    public static final int ID_SET_74_INDEX_25 = 25;

    public static final int ID_SET_76_INDEX_47 = 47;

    public static final int ID_SET_4_INDEX_3 = 3;

    public static final int ID_SET_8_INDEX_23 = 23;

    public static final int ID_SET_13_INDEX_1 = 1;

    public static final int ID_SET_38_INDEX_2 = 2;

    public static final int ID_SET_47_INDEX_1 = 1;

    public static final int ID_SET_66_INDEX_9 = 9;

    public static final int ID_SET_74_INDEX_26 = 26;

    public static final int ID_SET_76_INDEX_48 = 48;

    public static final int ID_SET_4_INDEX_4 = 4;

    public static final int ID_SET_8_INDEX_24 = 24;

    public static final int ID_SET_38_INDEX_4 = 4;

    public static final int ID_SET_66_INDEX_10 = 10;

    public static final int ID_SET_76_INDEX_49 = 49;

    public static final int ID_SET_4_INDEX_5 = 5;

    public static final int ID_SET_8_INDEX_26 = 26;

    /**
     * IDS_SET_14 has three entries, and position 1 holds 2130969560, the value that also fills
     * IDS_SET_59.
     */
    public static final int ID_SET_14_INDEX_0 = 0;

    public static final int ID_SET_38_INDEX_7 = 7;

    /**
     * IDS_SET_75 has one entry, 2130970121.
     */
    public static final int ID_SET_75_INDEX_0 = 0;

    public static final int ID_SET_76_INDEX_50 = 50;

    public static final int ID_SET_4_INDEX_6 = 6;

    public static final int ID_SET_14_INDEX_1 = 1;

    public static final int ID_SET_34_INDEX_0 = 0;

    public static final int ID_SET_49_INDEX_0 = 0;

    public static final int ID_SET_67_INDEX_2 = 2;

    public static final int ID_SET_76_INDEX_51 = 51;

    public static final int ID_SET_4_INDEX_7 = 7;

    /**
     * IDS_SET_9 holds eleven consecutive values from 2130968770 to 2130968780, and only position 0
     * is named here.
     */
    public static final int ID_SET_9_INDEX_0 = 0;

    public static final int ID_SET_14_INDEX_2 = 2;

    public static final int ID_SET_34_INDEX_1 = 1;

    public static final int ID_SET_39_INDEX_1 = 1;

    public static final int ID_SET_49_INDEX_1 = 1;

    public static final int ID_SET_67_INDEX_3 = 3;

    /**
     * IDS_SET_76[0] is 16842766, which is also the first entry of IDS_SET_20, IDS_SET_36,
     * IDS_SET_38 and IDS_SET_68.
     */
    public static final int ID_SET_76_INDEX_0 = 0;

    public static final int ID_SET_76_INDEX_52 = 52;

    public static final int ID_SET_4_INDEX_8 = 8;

    public static final int ID_SET_34_INDEX_2 = 2;

    public static final int ID_SET_39_INDEX_2 = 2;

    public static final int ID_SET_49_INDEX_2 = 2;

    public static final int ID_SET_67_INDEX_4 = 4;

    public static final int ID_SET_76_INDEX_1 = 1;

    public static final int ID_SET_76_INDEX_53 = 53;

    public static final int ID_SET_4_INDEX_9 = 9;

    public static final int ID_SET_10_INDEX_0 = 0;

    public static final int ID_SET_34_INDEX_3 = 3;

    public static final int ID_SET_39_INDEX_3 = 3;

    public static final int ID_SET_49_INDEX_3 = 3;

    public static final int ID_SET_67_INDEX_5 = 5;

    public static final int ID_SET_76_INDEX_2 = 2;

    public static final int ID_SET_76_INDEX_54 = 54;

    /*
     * Attribute ID sets.
     */

    public static final int[] IDS_SET_1 = {16842964, 16843919, 16844096, 2130969082,
        2130969119, 2130969459, 2130969460,
        2130969461, 2130969983};

    /**
     * Array fields are not compile-time constants. Each reader fetches the array object from this
     * class at run time, and the first such read triggers class initialization, which builds every
     * array here. Each field holds one array object that all readers share.
     */
    public static final int[] IDS_SET_2 = {2130969973, 2130969974, 2130969978,
        2130969979};

    /**
     * IDS_SET_3[ID_SET_3_INDEX_2] evaluates to 2130969457, the last of its three entries.
     */
    public static final int[] IDS_SET_3 = {2130969455, 2130969456, 2130969457};

    /**
     * Positions 0 to 27 match ID_SET_4_INDEX_0 through ID_SET_4_INDEX_27. Inserting a value before
     * 2130969280 (position 19) would push it to position 20, so every constant from
     * ID_SET_4_INDEX_19 upward would then point one entry too early.
     */
    public static final int[] IDS_SET_4 = {2130968655, 2130968669, 2130968680,
        2130968681, 2130968682, 2130968683,
        2130968684, 2130968685, 2130968687,
        2130968688, 2130968689, 2130968690,
        2130968691, 2130968692, 2130968693,
        2130968694, 2130968695, 2130968696,
        2130968697, 2130969280, 2130969281,
        2130969381, 2130969591, 2130969595,
        2130969726, 2130969728, 2130970245,
        2130970246};

    public static final int[] IDS_SET_5 = {16843065, 2130969262, 2130969307,
        2130969310, 2130969315, 2130969637,
        2130969899, 2130969901, 2130970202,
        2130970205, 2130970222, 2130970257,
        2130970258, 2130970259, 2130970265,
        2130970267, 2130970268, 2130970269};

    public static final int[] IDS_SET_6 = {2130968621, 2130968678, 2130969082,
        2130969153, 2130969154, 2130969155,
        2130969156, 2130969157, 2130969158,
        2130969159, 2130969267, 2130969631,
        2130969715, 2130969747, 2130969749,
        2130969750, 2130969830};

    public static final int[] IDS_SET_7 = {16843072, 2130968926, 2130969332,
        2130969874, 2130969885};

    /**
     * The value 2130968678 shows how one value takes different positions across sets: index 3 here
     * and in IDS_SET_67, but index 1 in IDS_SET_20 and IDS_SET_39.
     */
    public static final int[] IDS_SET_8 = {16843039, 16843040, 16843840,
        2130968678, 2130968704, 2130968707,
        2130968708, 2130968709, 2130968710,
        2130968711, 2130968712, 2130968713,
        2130968715, 2130968716, 2130968717,
        2130968718, 2130969239, 2130969524,
        2130969525, 2130969526, 2130969747,
        2130969749, 2130969750, 2130969754,
        2130969874, 2130969885, 2130969898};

    public static final int[] IDS_SET_9 = {2130968770, 2130968771, 2130968772,
        2130968773, 2130968774, 2130968775,
        2130968776, 2130968777, 2130968778,
        2130968779, 2130968780};

    /**
     * Forty-four entries, written in ascending order. ID_SET_10_INDEX_43 equals IDS_SET_10.length
     * minus 1 and selects the last entry, 2130970131.
     */
    public static final int[] IDS_SET_10 = {16842804, 16842901, 16842904, 16842923,
        16843039, 16843087, 16843237,
        16844144, 2130968791, 2130968792,
        2130968796, 2130968797, 2130968800,
        2130968801, 2130968802, 2130968804,
        2130968805, 2130968806, 2130968807,
        2130968808, 2130968809, 2130968810,
        2130968815, 2130968816, 2130968817,
        2130968819, 2130968835, 2130968836,
        2130968837, 2130968838, 2130968839,
        2130968840, 2130968841, 2130969105,
        2130969229, 2130969264, 2130969284,
        2130969290, 2130969838, 2130969874,
        2130969885, 2130969905, 2130970116,
        2130970131};

    public static final int[] IDS_SET_11 = {2130968790, 2130968811, 2130968812,
        2130968813, 2130969871, 2130969930,
        2130969932};

    public static final int[] IDS_SET_12 = {2130969306, 2130969309, 2130969311,
        2130969313, 2130969314};

    public static final int[] IDS_SET_13 = {2130968831, 2130968834};

    public static final int[] IDS_SET_14 = {2130968832, 2130969560, 2130969872};

    public static final int[] IDS_SET_15 = {2130968847, 2130968848, 2130968849,
        2130968850, 2130968851, 2130968852,
        2130968968, 2130969130, 2130969131,
        2130969132, 2130969133, 2130969134,
        2130969135, 2130969136, 2130969137,
        2130969138, 2130969139, 2130969140,
        2130969152, 2130969231, 2130969594,
        2130969846, 2130969848, 2130969984,
        2130969996, 2130969998, 2130970169,
        2130970171, 2130970172, 2130970179,
        2130970180, 2130970183, 2130970186};

    public static final int[] IDS_SET_16 = {2130969391, 2130969392};

    public static final int[] IDS_SET_17 = {2130968678, 2130969747, 2130969754};

    public static final int[] IDS_SET_18 = {2130968846, 2130969082, 2130969142,
        2130969143, 2130969264, 2130969905,
        2130969919};

    public static final int[] IDS_SET_19 = {2130968705, 2130968706};

    /**
     * Seventeen entries, positions 0 to 16. ID_SET_20_INDEX_16 selects 2130970238, and
     * ID_SET_20_INDEX_12 selects 2130969838.
     */
    public static final int[] IDS_SET_20 = {16842766, 2130968678, 2130968679,
        2130968722, 2130969082, 2130969105,
        2130969160, 2130969161, 2130969264,
        2130969282, 2130969593, 2130969804,
        2130969838, 2130969874, 2130969885,
        2130969905, 2130970238};

    /**
     * A one-element array whose value equals IDS_SET_19[0].
     */
    public static final int[] IDS_SET_21 = {2130968705};

    public static final int[] IDS_SET_22 = {2130968678, 2130969522, 2130969524,
        2130969525, 2130969526};

    public static final int[] IDS_SET_23 = {2130969277, 2130969464};

    /**
     * The consecutive values 2130969209 to 2130969217 sit at positions 0 to 8, which match
     * ID_SET_24_INDEX_0 through ID_SET_24_INDEX_8.
     */
    public static final int[] IDS_SET_24 = {2130969209, 2130969210, 2130969211,
        2130969212, 2130969213, 2130969214,
        2130969215, 2130969216, 2130969217};

    public static final int[] IDS_SET_25 = {16843017, 16843264, 2130969233};

    public static final int[] IDS_SET_26 = {2130969522, 2130969524, 2130969525,
        2130969526, 2130969747, 2130969749,
        2130969750, 2130969752, 2130969754};

    public static final int[] IDS_SET_27 = {2130969305, 2130969312, 2130970218,
        2130970220, 2130970221};

    public static final int[] IDS_SET_28 = {2130970012};

    public static final int[] IDS_SET_29 = {2130969980};

    public static final int[] IDS_SET_30 = {2130969635, 2130969806};

    public static final int[] IDS_SET_31 = {2130968935, 2130968936, 2130968951,
        2130969310, 2130969314, 2130969637,
        2130969901};

    public static final int[] IDS_SET_32 = {2130968670, 2130968671, 2130968672,
        2130968673, 2130968678};

    public static final int[] IDS_SET_33 = {2130969527, 2130969528, 2130969529,
        2130969530, 2130969531, 2130969532};

    public static final int[] IDS_SET_34 = {16843296, 16843916, 2130969071,
        2130969925, 2130969926, 2130969927,
        2130969928};

    /**
     * Twenty-eight entries. Position 24 (2130969885) has no constant, and ID_SET_35_INDEX_27
     * selects the last entry, 2130970185.
     */
    public static final int[] IDS_SET_35 = {16842964, 16843014, 16843191, 16843192,
        16843193, 16843194, 16843237,
        2130968678, 2130968679, 2130968980,
        2130969082, 2130969283, 2130969285,
        2130969287, 2130969288, 2130969291,
        2130969292, 2130969736, 2130969838,
        2130969861, 2130969862, 2130969863,
        2130969864, 2130969874, 2130969885,
        2130969987, 2130969988, 2130970185};

    public static final int[] IDS_SET_36 = {16842766, 16843027, 2130968756,
        2130969319, 2130969739, 2130969743,
        2130969874, 2130969885};

    /**
     * Same contents as IDS_SET_58; only this set has index constants.
     */
    public static final int[] IDS_SET_37 = {2130969453, 2130969454};

    public static final int[] IDS_SET_38 = {16842766, 16843027, 2130968789,
        2130969319, 2130969871, 2130969874, 2130969885,
        2130969932};

    /**
     * The largest literal here, 2130970285, is below Integer.MAX_VALUE (2147483647), so each
     * literal fits an int without a long suffix. ID_SET_39_INDEX_10 selects it as the last entry.
     */
    public static final int[] IDS_SET_39 = {16843277, 2130968678, 2130969009,
        2130969010, 2130969011, 2130969012,
        2130969722, 2130969817, 2130970283, 2130970284,
        2130970285};

    public static final int[] IDS_SET_40 = {16843191, 16843192, 16843193, 16843194,
        2130969329, 2130969343, 2130969344,
        2130969351, 2130969352, 2130969357};

    public static final int[] IDS_SET_41 = {16843237, 2130968765, 2130968791,
        2130968793, 2130968794,
        2130968795, 2130968796, 2130969838, 2130969874, 2130969885,
        2130969975, 2130969987, 2130969988};

    /**
     * Twelve entries. ID_SET_42_INDEX_11 selects 2130970240, which is also the last entry of
     * IDS_SET_45 and the only entry of IDS_SET_72.
     */
    public static final int[] IDS_SET_42 = {16843015, 2130968748, 2130968750,
        2130968752, 2130968753, 2130968759,
        2130968781, 2130968798, 2130969108, 2130969115, 2130969838, 2130970240};

    public static final int[] IDS_SET_43 = {2130969976, 2130969977};

    public static final int[] IDS_SET_44 = {2130969035, 2130969037, 2130969038,
        2130969040, 2130969383};

    /**
     * Three entries: 2130968759, 2130969838 and 2130970240, at positions 0, 1 and 2.
     */
    public static final int[] IDS_SET_45 = {2130968759, 2130969838, 2130970240};

    public static final int[] IDS_SET_46 = {2130969874, 2130969885};

    public static final int[] IDS_SET_47 = {2130969008, 2130969986};

    public static final int[] IDS_SET_48 = {2130970142, 2130970143, 2130970144,
        2130970145, 2130970207,
        2130970208, 2130970209};

    /**
     * Five entries; ID_SET_49_INDEX_1 selects 16844144, which IDS_SET_10 holds at position 7.
     */
    public static final int[] IDS_SET_49 = {16843958, 16844144, 16844159,
        2130969229, 2130969463};

    /**
     * Three entries; ID_SET_50_INDEX_1 selects 16844159, which IDS_SET_49 holds at position 2.
     */
    public static final int[] IDS_SET_50 = {16842804, 16844159, 2130969463};

    public static final int[] IDS_SET_51 = {2130968678, 2130968833, 2130969362};

    /**
     * Seven entries, positions 0 to 6; position 6 holds 2130970170.
     */
    public static final int[] IDS_SET_52 = {2130969495, 2130969497, 2130969715,
        2130969874, 2130969885, 2130969997,
        2130970170};

    public static final int[] IDS_SET_53 = {16843093, 16843097, 16843173,
        2130969120, 2130969121, 2130969122,
        2130969123, 2130969124, 2130969127,
        2130969141, 2130969523, 2130969874};

    public static final int[] IDS_SET_54 = {2130968614, 2130968678, 2130969082,
        2130969278, 2130969279, 2130969286,
        2130969327, 2130969328, 2130969330,
        2130969333, 2130969335, 2130969336, 2130969340, 2130969341,
        2130969342, 2130969354,
        2130969355, 2130969356, 2130969357, 2130969376, 2130969377,
        2130969380, 2130969628, 2130969630};

    public static final int[] IDS_SET_55 = {2130968845, 2130968960, 2130969119,
        2130969126, 2130969128,
        2130969129, 2130969255, 2130969256, 2130969338, 2130969350, 2130969632,
        2130969747, 2130969752, 2130969754, 2130969849, 2130969874,
        2130969885, 2130969994};

    public static final int[] IDS_SET_56 = {16842931, 16842964, 16842973, 16843039,
        2130968725, 2130969037, 2130969038,
        2130969069, 2130969082, 2130969101,
        2130969255, 2130969328, 2130969331,
        2130969334, 2130969335, 2130969336,
        2130969337, 2130969342, 2130969343,
        2130969344, 2130969345, 2130969346,
        2130969347, 2130969348, 2130969349,
        2130969353, 2130969355, 2130969357,
        2130969358, 2130969630, 2130969874,
        2130969885, 2130969969, 2130969990,
        2130969991, 2130969992,
        2130969993, 2130970196};

    public static final int[] IDS_SET_57 = {2130969739};

    /**
     * Holds the same two values as IDS_SET_37 in its own array object.
     */
    public static final int[] IDS_SET_58 = {2130969453, 2130969454};

    public static final int[] IDS_SET_59 = {2130969560};

    public static final int[] IDS_SET_60 = {2130969638, 2130970244};

    public static final int[] IDS_SET_61 = {2130969320};

    public static final int[] IDS_SET_62 = {2130968714};

    public static final int[] IDS_SET_63 = {16842804, 16843039, 16843087, 16843088,
        2130968620, 2130968678,
        2130969014, 2130969016, 2130969082, 2130969102, 2130969232, 2130969265,
        2130969459, 2130969460, 2130969715, 2130969970,
        2130969987, 2130969988, 2130970113, 2130970168};

    public static final int[] IDS_SET_64 = {16842804, 16842970, 16843039, 16843087,
        16843088, 16843296, 16843364,
        2130968637, 2130968638, 2130968658, 2130968666,
        2130968678, 2130968835, 2130968925, 2130968934, 2130969015,
        2130969042, 2130969240, 2130969255, 2130969265, 2130969293,
        2130969384, 2130969813, 2130969814,
        2130969855, 2130969856, 2130969857, 2130969995, 2130970007,
        2130970239, 2130970254};

    /**
     * Ten entries from 2130968975 to 2130968985, with 2130968980 absent, so position 9 holds the
     * value 10 above the first.
     */
    public static final int[] IDS_SET_65 = {2130968975, 2130968976, 2130968977,
        2130968978, 2130968979, 2130968981,
        2130968982, 2130968983, 2130968984, 2130968985};

    /**
     * Eleven entries. ID_SET_66_INDEX_9 and ID_SET_66_INDEX_10 select 2130969987 and 2130969988,
     * skipping the unnamed positions 7 and 8.
     */
    public static final int[] IDS_SET_66 = {2130968961, 2130968962, 2130968963,
        2130968964, 2130968965, 2130968966,
        2130968967, 2130969874, 2130969885, 2130969987, 2130969988};

    /**
     * Eight entries; ID_SET_67_INDEX_2 selects 16843840, and ID_SET_67_INDEX_5 selects 2130968974.
     */
    public static final int[] IDS_SET_67 = {16843039, 16843040, 16843840,
        2130968678, 2130968707,
        2130968974, 2130969874, 2130969885};

    public static final int[] IDS_SET_68 = {16842766, 16842788, 16842948, 16843078,
        16843486, 16843487, 2130968782,
        2130968969,
        2130969253, 2130969254, 2130969375, 2130969378, 2130969639, 2130970139,
        2130970140, 2130970141, 2130970146, 2130970147,
        2130970148, 2130970152, 2130970153, 2130970154,
        2130970155, 2130970156, 2130970160, 2130970161, 2130970162,
        2130970163,
        2130970202, 2130970203, 2130970204, 2130970206, 2130970210,
        2130970211, 2130970212,
        2130970213, 2130970214, 2130970215, 2130970216,
        2130970217, 2130970219, 2130970221};

    public static final int[] IDS_SET_69 = {2130969935, 2130969936, 2130969937,
        2130969938};

    public static final int[] IDS_SET_70 = {16843039, 2130968612, 2130968642,
        2130968674, 2130968678,
        2130968679, 2130969082, 2130969589, 2130969874, 2130969885};

    public static final int[] IDS_SET_71 = {2130970271};

    public static final int[] IDS_SET_72 = {2130970240};

    public static final int[] IDS_SET_73 = {16842754, 16842994, 16843087};

    /**
     * Twenty-seven entries. ID_SET_74_INDEX_26 selects the last one, 2130970049, and
     * ID_SET_74_INDEX_24 selects 2130970047 because of the two gaps in the values.
     */
    public static final int[] IDS_SET_74 = {2130970021, 2130970022, 2130970023,
        2130970024, 2130970025, 2130970026,
        2130970027, 2130970028, 2130970029, 2130970030,
        2130970031, 2130970032, 2130970033,
        2130970034, 2130970035, 2130970036,
        2130970037, 2130970038, 2130970039,
        2130970040, 2130970041, 2130970042,
        2130970044, 2130970045,
        2130970047, 2130970048, 2130970049};

    public static final int[] IDS_SET_75 = {2130970121};

    /**
     * Seventy-five entries at positions 0 to 74. ID_SET_76_INDEX_65 selects 2130969962, and
     * ID_SET_76_INDEX_74 selects the last entry, 2130970006; positions 63 and 64 (2130969874 and
     * 2130969885) have no constant.
     */
    public static final int[] IDS_SET_76 = {16842766, 16842906, 16843039, 16843071,
        16843088, 16843095, 16843098,
        2130968730, 2130968731, 2130968732, 2130968733,
        2130968734, 2130968735, 2130968736, 2130968737, 2130968738,
        2130968739, 2130968740,
        2130968987, 2130968988, 2130968989, 2130968990,
        2130968991, 2130968992, 2130968995, 2130968996,
        2130969093, 2130969094, 2130969095, 2130969096,
        2130969097, 2130969098, 2130969099, 2130969100,
        2130969109, 2130969110, 2130969111, 2130969112,
        2130969113, 2130969114, 2130969116, 2130969117,
        2130969125, 2130969258, 2130969259, 2130969260,
        2130969261, 2130969270, 2130969271, 2130969272,
        2130969273, 2130969274, 2130969758, 2130969759,
        2130969760, 2130969761, 2130969762, 2130969777,
        2130969778, 2130969779, 2130969800,
        2130969801, 2130969802, 2130969874, 2130969885, 2130969962,
        2130969963, 2130969964, 2130969965,
        2130969966, 2130969967, 2130969968, 2130970004, 2130970005,
        2130970006};

    /**
     * Three entries; ID_SET_77_INDEX_2 selects 2130969104.
     */
    public static final int[] IDS_SET_77 = {16842804, 2130969103, 2130969104};

    /**
     * Nine entries at positions 0 to 8, in ascending order from 16842804 to 2130969904.
     */
    public static final int[] IDS_SET_78 = {16842804, 16842904, 16842965, 16842998,
        16843071, 16843072, 16843087,
        2130968678, 2130969904};
}
