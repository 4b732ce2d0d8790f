/*
 * Holds only compile-time constants: integer id arrays and integer positions into them, with no
 * methods and no state that changes at run time. Each position constant belongs to the one array
 * whose name starts its own name, and its value is the number after "index", written in hex. For
 * example, attrs_7f040031_6[attrs_7f040031_6_index3] reads element 3 of that array, which is
 * 0x7f0400a4. The same id can sit in several arrays at different positions, so a position means
 * something only against its own array. Every array lists its ids in ascending numeric order.
 */
package app.resources;

/**
 * Attribute id arrays and the positions of single attributes within them.
 * Each array is named after its first attribute id and its length; each
 * position constant is named after its array and the position it holds.
 */
public final class StyleableResourceIds
{
  /**
   * Position constants are interleaved across arrays rather than grouped, so their order in the
   * file carries no meaning. Within one array only some positions may have a constant:
   * attrs_7f040031_6 has index 0, 2, 3, 4 and 5 but no index1. Inserting or removing an id in an
   * array shifts every later position, so each constant past that point, and the length in the
   * array's name, would have to change with it.
   */
  public final static int attrs_7f040031_6_index3 = 0x3;
  /**
   * The hex value equals the decimal index in the name, so 0x54 is position 84. The array
   * attrs_01010057_125 has 125 entries, so its valid positions run from 0 to 124.
   */
  public final static int attrs_01010057_125_index84 = 0x54;
  public final static int attrs_01010002_23_index9 = 0x9;
  public final static int attrs_01010095_16_index2 = 0x2;
  public final static int attrs_7f040031_6_index4 = 0x4;
  /**
   * Positions 114 to 124 (0x72 to 0x7c) of attrs_01010057_125 each have a constant. Apart from
   * index0, index1 and index84, no other position of that array is named; positions 85 to 113 have
   * none.
   */
  public final static int attrs_01010057_125_index114 = 0x72;
  public final static int attrs_01010002_23_index10 = 0xa;
  public final static int attrs_01010095_16_index3 = 0x3;
  public final static int attrs_7f040031_6_index5 = 0x5;
  public final static int attrs_01010057_125_index115 = 0x73;
  public final static int attrs_01010002_23_index11 = 0xb;
  public final static int attrs_01010095_16_index4 = 0x4;
  public final static int attrs_01010057_125_index116 = 0x74;
  public final static int attrs_01010002_23_index12 = 0xc;
  public final static int attrs_01010095_16_index5 = 0x5;
  /**
   * attrs_7f040095_2 has constants for both of its positions, 0 and 1, so every entry of this
   * two-element array can be reached by name.
   */
  public final static int attrs_7f040095_2_index0 = 0x0;
  public final static int attrs_01010057_125_index117 = 0x75;
  public final static int attrs_01010002_23_index13 = 0xd;
  public final static int attrs_01010095_16_index10 = 0xa;
  public final static int attrs_7f040095_2_index1 = 0x1;
  public final static int attrs_01010057_125_index118 = 0x76;
  public final static int attrs_01010002_23_index14 = 0xe;
  public final static int attrs_01010095_16_index11 = 0xb;
  public final static int attrs_01010057_125_index119 = 0x77;
  public final static int attrs_01010002_23_index15 = 0xf;
  public final static int attrs_01010095_16_index12 = 0xc;
  /**
   * The constants for attrs_010100f2_8 cover positions 0 through 7 with no gap. Its index7 is the
   * last valid position of an eight-element array.
   */
  public final static int attrs_010100f2_8_index0 = 0x0;
  public final static int attrs_01010057_125_index120 = 0x78;
  public final static int attrs_01010002_23_index16 = 0x10;
  public final static int attrs_01010095_16_index13 = 0xd;
  public final static int attrs_010100f2_8_index1 = 0x1;
  public final static int attrs_01010057_125_index121 = 0x79;
  public final static int attrs_01010002_23_index17 = 0x11;
  public final static int attrs_01010095_16_index14 = 0xe;
  public final static int attrs_010100f2_8_index2 = 0x2;
  public final static int attrs_01010057_125_index122 = 0x7a;
  public final static int attrs_01010002_23_index18 = 0x12;
  public final static int attrs_01010095_16_index15 = 0xf;
  public final static int attrs_010100f2_8_index3 = 0x3;
  public final static int attrs_01010057_125_index123 = 0x7b;
  public final static int attrs_01010002_23_index19 = 0x13;
  public final static int attrs_010100f2_8_index4 = 0x4;
  public final static int attrs_01010057_125_index124 = 0x7c;
  public final static int attrs_01010002_23_index20 = 0x14;
  /**
   * attrs_010100af_30_index0 and attrs_010100af_9_index0 are both 0 and both read 0x010100af,
   * because the two arrays start with the same id. Only the length in each name tells the two
   * arrays apart.
   */
  public final static int attrs_010100af_30_index0 = 0x0;
  public final static int attrs_010100f2_8_index5 = 0x5;
  public final static int attrs_01010002_23_index21 = 0x15;
  /**
   * attrs_010100af_30 has no index1 constant, so its second entry, 0x01010140, has no named
   * position. Otherwise its constants run without a gap from 0 to 29 (0x1d); position 29 is its
   * last entry, 0x7f040126.
   */
  public final static int attrs_010100af_30_index2 = 0x2;
  public final static int attrs_010100f2_8_index6 = 0x6;
  /**
   * attrs_7f040026_1 holds a single id, so position 0 is its only valid index.
   */
  public final static int attrs_7f040026_1_index0 = 0x0;
  public final static int attrs_01010002_23_index22 = 0x16;
  public final static int attrs_010100af_30_index3 = 0x3;
  public final static int attrs_010100f2_8_index7 = 0x7;
  public final static int attrs_010100af_30_index4 = 0x4;
  public final static int attrs_01010107_4_index0 = 0x0;
  /**
   * attrs_010100ae_9 has constants only for positions 1, 5, 7 and 8, which read 0x0101012c,
   * 0x01010130, 0x7f0400e1 and 0x7f0400fd. Its first id, 0x010100ae, is also the second entry of
   * attrs_01010057_125, where attrs_01010057_125_index1 reaches it.
   */
  public final static int attrs_010100ae_9_index1 = 0x1;
  public final static int attrs_010100af_30_index5 = 0x5;
  /**
   * attrs_01010119_4 names positions 1 to 3 but not 0. By contrast, attrs_01010107_4 and
   * attrs_01010142_4 name all four of their positions, 0 to 3.
   */
  public final static int attrs_01010119_4_index1 = 0x1;
  public final static int attrs_01010107_4_index1 = 0x1;
  public final static int attrs_010100ae_9_index5 = 0x5;
  public final static int attrs_010100af_30_index6 = 0x6;
  public final static int attrs_01010119_4_index2 = 0x2;
  public final static int attrs_01010107_4_index2 = 0x2;
  public final static int attrs_010100ae_9_index7 = 0x7;
  public final static int attrs_010100af_30_index7 = 0x7;
  public final static int attrs_01010119_4_index3 = 0x3;
  public final static int attrs_01010107_4_index3 = 0x3;
  public final static int attrs_010100ae_9_index8 = 0x8;
  public final static int attrs_010100af_30_index8 = 0x8;
  public final static int attrs_010100af_30_index9 = 0x9;
  public final static int attrs_01010142_4_index0 = 0x0;
  public final static int attrs_010100af_9_index0 = 0x0;
  /**
   * attrs_01010176_3 names positions 0 and 2, which read 0x01010176 and 0x7f0400d6. Its middle
   * entry, 0x010102c9, has no constant.
   */
  public final static int attrs_01010176_3_index0 = 0x0;
  public final static int attrs_010100af_30_index10 = 0xa;
  public final static int attrs_01010142_4_index1 = 0x1;
  public final static int attrs_010100af_9_index1 = 0x1;
  public final static int attrs_01010176_3_index2 = 0x2;
  public final static int attrs_010100af_30_index11 = 0xb;
  public final static int attrs_01010142_4_index2 = 0x2;
  public final static int attrs_010100af_9_index2 = 0x2;
  public final static int attrs_010100af_30_index12 = 0xc;
  public final static int attrs_01010142_4_index3 = 0x3;
  public final static int attrs_010100af_9_index3 = 0x3;
  /**
   * Both positions of attrs_7f0400d7_2 are named; index1 reads 0x7f0400da.
   */
  public final static int attrs_7f0400d7_2_index0 = 0x0;
  public final static int attrs_010100af_30_index13 = 0xd;
  public final static int attrs_010100af_9_index4 = 0x4;
  public final static int attrs_7f0400d7_2_index1 = 0x1;
  public final static int attrs_010100af_30_index14 = 0xe;
  /**
   * attrs_01010034_7 and attrs_01010034_21 both start with 0x01010034, and only the length in each
   * name keeps them apart. The seven-entry array names all of its positions, 0 to 6. The 21-entry
   * array names only some positions, starting at 1.
   */
  public final static int attrs_01010034_7_index0 = 0x0;
  public final static int attrs_010100af_9_index5 = 0x5;
  public final static int attrs_010100af_30_index15 = 0xf;
  public final static int attrs_01010034_7_index1 = 0x1;
  public final static int attrs_010100af_9_index6 = 0x6;
  public final static int attrs_010100da_17_index0 = 0x0;
  public final static int attrs_010100af_30_index16 = 0x10;
  /**
   * attrs_7f040031_29 and attrs_7f040031_6 hold some of the same ids at different positions. For
   * example, 0x7f0400a4 is position 13 here (index13 is 0xd) but position 3 in the six-entry
   * array. Likewise, 0x7f040102 is position 26 here (index26 is 0x1a) but position 4 there. A
   * position taken from one array and used on the other reads a different id.
   */
  public final static int attrs_7f040031_29_index0 = 0x0;
  public final static int attrs_01010034_7_index2 = 0x2;
  public final static int attrs_010100af_9_index7 = 0x7;
  public final static int attrs_010100da_17_index1 = 0x1;
  public final static int attrs_010100af_30_index17 = 0x11;
  public final static int attrs_7f040031_29_index1 = 0x1;
  public final static int attrs_01010034_7_index3 = 0x3;
  public final static int attrs_010100af_9_index8 = 0x8;
  public final static int attrs_010100da_17_index2 = 0x2;
  public final static int attrs_010100af_30_index18 = 0x12;
  public final static int attrs_7f040031_29_index2 = 0x2;
  public final static int attrs_01010034_7_index4 = 0x4;
  public final static int attrs_010100da_17_index3 = 0x3;
  public final static int attrs_010100af_30_index19 = 0x13;
  public final static int attrs_7f040031_29_index3 = 0x3;
  public final static int attrs_01010034_7_index5 = 0x5;
  /**
   * attrs_010100b3_4 names positions 0 and 3 only. It shares its first id with the one-entry
   * attrs_010100b3_1, whose only constant is index0.
   */
  public final static int attrs_010100b3_4_index0 = 0x0;
  public final static int attrs_010100da_17_index4 = 0x4;
  public final static int attrs_010100af_30_index20 = 0x14;
  public final static int attrs_7f040031_29_index7 = 0x7;
  public final static int attrs_01010034_7_index6 = 0x6;
  public final static int attrs_010100b3_4_index3 = 0x3;
  public final static int attrs_010100da_17_index5 = 0x5;
  public final static int attrs_010100af_30_index21 = 0x15;
  public final static int attrs_7f040031_29_index9 = 0x9;
  public final static int attrs_010100da_17_index6 = 0x6;
  public final static int attrs_010100af_30_index22 = 0x16;
  public final static int attrs_7f040031_29_index10 = 0xa;
  /**
   * The constants for attrs_01010034_21 begin at index1, so its position 0, 0x01010034, has no
   * named position in this array. Positions 15, 16, 19 and 20 are also unnamed. The highest named
   * position is 18 (0x12), which reads 0x7f0400bc.
   */
  public final static int attrs_01010034_21_index1 = 0x1;
  public final static int attrs_010102ac_2_index0 = 0x0;
  public final static int attrs_010100da_17_index7 = 0x7;
  public final static int attrs_010100af_30_index23 = 0x17;
  public final static int attrs_7f040031_29_index12 = 0xc;
  public final static int attrs_01010034_21_index2 = 0x2;
  public final static int attrs_010102ac_2_index1 = 0x1;
  public final static int attrs_010100da_17_index8 = 0x8;
  public final static int attrs_010100af_30_index24 = 0x18;
  public final static int attrs_7f040031_29_index13 = 0xd;
  public final static int attrs_01010034_21_index3 = 0x3;
  public final static int attrs_010100da_17_index9 = 0x9;
  public final static int attrs_010100af_30_index25 = 0x19;
  public final static int attrs_7f040031_29_index14 = 0xe;
  public final static int attrs_01010034_21_index4 = 0x4;
  /**
   * attrs_0101000e_6 names every position from 0 to 5. Its first id also appears at position 1 of
   * attrs_01010002_23.
   */
  public final static int attrs_0101000e_6_index0 = 0x0;
  public final static int attrs_010100da_17_index10 = 0xa;
  public final static int attrs_010100af_30_index26 = 0x1a;
  public final static int attrs_7f040031_29_index15 = 0xf;
  public final static int attrs_01010034_21_index5 = 0x5;
  public final static int attrs_0101000e_6_index1 = 0x1;
  public final static int attrs_010100da_17_index11 = 0xb;
  public final static int attrs_010100af_30_index27 = 0x1b;
  public final static int attrs_7f040031_29_index17 = 0x11;
  public final static int attrs_01010034_21_index6 = 0x6;
  public final static int attrs_0101000e_6_index2 = 0x2;
  public final static int attrs_010100da_17_index12 = 0xc;
  public final static int attrs_010100af_30_index28 = 0x1c;
  public final static int attrs_7f040031_29_index20 = 0x14;
  public final static int attrs_01010034_21_index7 = 0x7;
  public final static int attrs_0101000e_6_index3 = 0x3;
  public final static int attrs_010100da_17_index13 = 0xd;
  public final static int attrs_010100af_30_index29 = 0x1d;
  public final static int attrs_7f040031_29_index22 = 0x16;
  public final static int attrs_01010034_21_index8 = 0x8;
  public final static int attrs_0101000e_6_index4 = 0x4;
  public final static int attrs_010100da_17_index14 = 0xe;
  public final static int attrs_7f040031_29_index25 = 0x19;
  public final static int attrs_01010034_21_index9 = 0x9;
  public final static int attrs_0101000e_6_index5 = 0x5;
  public final static int attrs_010100da_17_index15 = 0xf;
  /**
   * attrs_01010000_5 has constants only for positions 0 and 4, which read 0x01010000 and
   * 0x7f040114.
   */
  public final static int attrs_01010000_5_index0 = 0x0;
  public final static int attrs_7f040031_29_index26 = 0x1a;
  public final static int attrs_01010034_21_index10 = 0xa;
  public final static int attrs_010100da_17_index16 = 0x10;
  public final static int attrs_01010000_5_index4 = 0x4;
  public final static int attrs_7f040031_29_index27 = 0x1b;
  public final static int attrs_01010034_21_index11 = 0xb;
  /**
   * attrs_01010002_23 names every position from 0 through 22 (0x16). Position 22 is its last
   * entry, 0x7f04012c. These constants are spread through the list rather than kept in one block.
   */
  public final static int attrs_01010002_23_index0 = 0x0;
  public final static int attrs_7f040031_29_index28 = 0x1c;
  public final static int attrs_01010034_21_index12 = 0xc;
  public final static int attrs_01010002_23_index1 = 0x1;
  /**
   * attrs_010100b2_5 names all five of its positions, 0 to 4, and attrs_010100d4_3 names all three
   * of its positions, 0 to 2.
   */
  public final static int attrs_010100b2_5_index0 = 0x0;
  public final static int attrs_010100d4_3_index0 = 0x0;
  public final static int attrs_01010034_21_index13 = 0xd;
  public final static int attrs_01010002_23_index2 = 0x2;
  public final static int attrs_010100b2_5_index1 = 0x1;
  public final static int attrs_010100d4_3_index1 = 0x1;
  public final static int attrs_010100b3_1_index0 = 0x0;
  public final static int attrs_01010034_21_index14 = 0xe;
  public final static int attrs_01010002_23_index3 = 0x3;
  public final static int attrs_010100b2_5_index2 = 0x2;
  public final static int attrs_010100d4_3_index2 = 0x2;
  public final static int attrs_01010034_21_index17 = 0x11;
  public final static int attrs_01010002_23_index4 = 0x4;
  public final static int attrs_010100b2_5_index3 = 0x3;
  /**
   * attrs_0101013f_1 holds one id, so index0 is the only position it can have.
   */
  public final static int attrs_0101013f_1_index0 = 0x0;
  public final static int attrs_01010034_21_index18 = 0x12;
  public final static int attrs_01010002_23_index5 = 0x5;
  public final static int attrs_010100b2_5_index4 = 0x4;
  public final static int attrs_010100d0_3_index0 = 0x0;
  public final static int attrs_01010002_23_index6 = 0x6;
  public final static int attrs_010100d0_3_index1 = 0x1;
  public final static int attrs_7f040031_6_index0 = 0x0;
  public final static int attrs_01010057_125_index0 = 0x0;
  public final static int attrs_01010002_23_index7 = 0x7;
  /**
   * attrs_01010095_16 names positions 0 to 5 and 10 to 15; positions 6 to 9 have no constant.
   */
  public final static int attrs_01010095_16_index0 = 0x0;
  public final static int attrs_010100d0_3_index2 = 0x2;
  public final static int attrs_7f040031_6_index2 = 0x2;
  public final static int attrs_01010057_125_index1 = 0x1;
  public final static int attrs_01010002_23_index8 = 0x8;
  public final static int attrs_01010095_16_index1 = 0x1;

  /**
   * Twenty-nine entries, positions 0 to 28. The "_29" in the name must match the element count,
   * because that number is all that tells this array apart from attrs_7f040031_6.
   */
  public final static int[] attrs_7f040031_29 =
      new int[] {
    0x7f040031,
    0x7f040032,
    0x7f040033,
    0x7f04006e,
    0x7f04006f,
    0x7f040070,
    0x7f040071,
    0x7f040072,
    0x7f040073,
    0x7f04007b,
    0x7f040080,
    0x7f040081,
    0x7f040094,
    0x7f0400a4,
    0x7f0400a5,
    0x7f0400a6,
    0x7f0400a7,
    0x7f0400a8,
    0x7f0400af,
    0x7f0400b2,
    0x7f0400cc,
    0x7f0400d4,
    0x7f0400df,
    0x7f0400e2,
    0x7f0400e3,
    0x7f0400ff,
    0x7f040102,
    0x7f04011e,
    0x7f040127
  };

  public final static int[] attrs_010100b3_1 =
      new int[] {
    0x010100b3
  };

  public final static int[] attrs_0101013f_1 =
      new int[] {
    0x0101013f
  };

  /**
   * Six entries. Its first two ids and 0x7f0400a4, 0x7f040102 and 0x7f040127 also appear in
   * attrs_7f040031_29, but at other positions.
   */
  public final static int[] attrs_7f040031_6 =
      new int[] {
    0x7f040031,
    0x7f040032,
    0x7f040051,
    0x7f0400a4,
    0x7f040102,
    0x7f040127
  };

  public final static int[] attrs_7f040095_2 =
      new int[] {
    0x7f040095,
    0x7f0400b0
  };

  /**
   * The first id here, 0x010100f2, also sits at position 1 of attrs_010100d0_3, so an id by itself
   * does not fix a position.
   */
  public final static int[] attrs_010100f2_8 =
      new int[] {
    0x010100f2,
    0x7f04003f,
    0x7f040040,
    0x7f0400c1,
    0x7f0400c2,
    0x7f0400d1,
    0x7f0400f4,
    0x7f0400f5
  };

  public final static int[] attrs_01010119_4 =
      new int[] {
    0x01010119,
    0x7f0400fa,
    0x7f04011c,
    0x7f04011d
  };

  public final static int[] attrs_01010142_4 =
      new int[] {
    0x01010142,
    0x7f040119,
    0x7f04011a,
    0x7f04011b
  };

  public final static int[] attrs_01010034_7 =
      new int[] {
    0x01010034,
    0x0101016d,
    0x0101016e,
    0x0101016f,
    0x01010170,
    0x01010392,
    0x01010393
  };

  /**
   * Twenty-one entries. Only position 0 holds an id below 0x7f000000, and every later entry is in
   * the 0x7f04 range.
   */
  public final static int[] attrs_01010034_21 =
      new int[] {
    0x01010034,
    0x7f04002c,
    0x7f04002d,
    0x7f04002e,
    0x7f04002f,
    0x7f040030,
    0x7f040085,
    0x7f040086,
    0x7f040087,
    0x7f040088,
    0x7f04008a,
    0x7f04008b,
    0x7f04008c,
    0x7f04008d,
    0x7f040096,
    0x7f040098,
    0x7f0400a0,
    0x7f0400b4,
    0x7f0400bc,
    0x7f040108,
    0x7f040113
  };

  /**
   * The longest array, with 125 entries. Its second entry, 0x010100ae, is the first entry of
   * attrs_010100ae_9. The later entries rise in small steps and skip some values; for example,
   * 0x7f04000d is absent here but sits at position 13 of attrs_01010002_23.
   */
  public final static int[] attrs_01010057_125 =
      new int[] {
    0x01010057,
    0x010100ae,
    0x7f040000,
    0x7f040001,
    0x7f040002,
    0x7f040003,
    0x7f040004,
    0x7f040005,
    0x7f040006,
    0x7f040007,
    0x7f040008,
    0x7f040009,
    0x7f04000a,
    0x7f04000b,
    0x7f04000c,
    0x7f04000e,
    0x7f04000f,
    0x7f040010,
    0x7f040011,
    0x7f040012,
    0x7f040013,
    0x7f040014,
    0x7f040015,
    0x7f040016,
    0x7f040017,
    0x7f040018,
    0x7f040019,
    0x7f04001a,
    0x7f04001b,
    0x7f04001c,
    0x7f04001d,
    0x7f04001e,
    0x7f040021,
    0x7f040022,
    0x7f040023,
    0x7f040024,
    0x7f040025,
    0x7f04002b,
    0x7f040037,
    0x7f040038,
    0x7f040039,
    0x7f04003a,
    0x7f04003b,
    0x7f04003c,
    0x7f040042,
    0x7f040043,
    0x7f04004d,
    0x7f04004e,
    0x7f040055,
    0x7f040056,
    0x7f040057,
    0x7f040058,
    0x7f040059,
    0x7f04005a,
    0x7f04005b,
    0x7f04005c,
    0x7f04005d,
    0x7f04005f,
    0x7f040079,
    0x7f04007d,
    0x7f04007e,
    0x7f04007f,
    0x7f040082,
    0x7f040084,
    0x7f04008f,
    0x7f040090,
    0x7f040091,
    0x7f040092,
    0x7f040093,
    0x7f0400a6,
    0x7f0400ae,
    0x7f0400bd,
    0x7f0400be,
    0x7f0400bf,
    0x7f0400c0,
    0x7f0400c3,
    0x7f0400c4,
    0x7f0400c5,
    0x7f0400c6,
    0x7f0400c7,
    0x7f0400c8,
    0x7f0400c9,
    0x7f0400ca,
    0x7f0400cb,
    0x7f0400db,
    0x7f0400dc,
    0x7f0400dd,
    0x7f0400de,
    0x7f0400e0,
    0x7f0400e6,
    0x7f0400e7,
    0x7f0400e8,
    0x7f0400e9,
    0x7f0400ed,
    0x7f0400ee,
    0x7f0400ef,
    0x7f0400f0,
    0x7f0400f7,
    0x7f0400f8,
    0x7f040106,
    0x7f040109,
    0x7f04010a,
    0x7f04010b,
    0x7f04010c,
    0x7f04010d,
    0x7f04010e,
    0x7f04010f,
    0x7f040110,
    0x7f040111,
    0x7f040112,
    0x7f040128,
    0x7f040129,
    0x7f04012a,
    0x7f04012b,
    0x7f040131,
    0x7f040133,
    0x7f040134,
    0x7f040135,
    0x7f040136,
    0x7f040137,
    0x7f040138,
    0x7f040139,
    0x7f04013a,
    0x7f04013b,
    0x7f04013c
  };

  public final static int[] attrs_7f040026_1 =
      new int[] {
    0x7f040026
  };

  public final static int[] attrs_01010107_4 =
      new int[] {
    0x01010107,
    0x7f04003d,
    0x7f040044,
    0x7f040045
  };

  /**
   * Nine entries, sharing only its first id with attrs_010100af_30. Position 1 here is 0x010100c4,
   * reached by attrs_010100af_9_index1, whereas position 1 of the 30-entry array is 0x01010140 and
   * has no constant.
   */
  public final static int[] attrs_010100af_9 =
      new int[] {
    0x010100af,
    0x010100c4,
    0x01010126,
    0x01010127,
    0x01010128,
    0x7f040081,
    0x7f040083,
    0x7f0400cf,
    0x7f0400f2
  };

  public final static int[] attrs_010100b3_4 =
      new int[] {
    0x010100b3,
    0x010100f4,
    0x010100f5,
    0x01010181
  };

  public final static int[] attrs_010102ac_2 =
      new int[] {
    0x010102ac,
    0x010102ad
  };

  public final static int[] attrs_0101000e_6 =
      new int[] {
    0x0101000e,
    0x010100d0,
    0x01010194,
    0x010101de,
    0x010101df,
    0x010101e0
  };

  /**
   * Twenty-three entries: positions 0 to 12 hold ids below 0x7f000000 and positions 13 to 22 hold
   * 0x7f04 ids, ascending throughout.
   */
  public final static int[] attrs_01010002_23 =
      new int[] {
    0x01010002,
    0x0101000e,
    0x010100d0,
    0x01010106,
    0x01010194,
    0x010101de,
    0x010101df,
    0x010101e1,
    0x010101e2,
    0x010101e3,
    0x010101e4,
    0x010101e5,
    0x0101026f,
    0x7f04000d,
    0x7f04001f,
    0x7f040020,
    0x7f040028,
    0x7f04006d,
    0x7f0400a9,
    0x7f0400aa,
    0x7f0400d5,
    0x7f0400f1,
    0x7f04012c
  };

  public final static int[] attrs_010100ae_9 =
      new int[] {
    0x010100ae,
    0x0101012c,
    0x0101012d,
    0x0101012e,
    0x0101012f,
    0x01010130,
    0x01010131,
    0x7f0400e1,
    0x7f0400fd
  };

  public final static int[] attrs_01010176_3 =
      new int[] {
    0x01010176,
    0x010102c9,
    0x7f0400d6
  };

  public final static int[] attrs_7f0400d7_2 =
      new int[] {
    0x7f0400d7,
    0x7f0400da
  };

  /**
   * Seventeen entries, and every position from 0 to 16 has a constant, the last reading
   * 0x7f040132.
   */
  public final static int[] attrs_010100da_17 =
      new int[] {
    0x010100da,
    0x0101011f,
    0x01010220,
    0x01010264,
    0x7f040050,
    0x7f04006c,
    0x7f04007c,
    0x7f0400a3,
    0x7f0400ab,
    0x7f0400b5,
    0x7f0400e4,
    0x7f0400e5,
    0x7f0400eb,
    0x7f0400ec,
    0x7f0400fe,
    0x7f040103,
    0x7f040132
  };

  public final static int[] attrs_010100b2_5 =
      new int[] {
    0x010100b2,
    0x01010176,
    0x0101017b,
    0x01010262,
    0x7f0400df
  };

  /**
   * Sixteen entries. Its last four ids, 0x7f040098, 0x7f0400a0, 0x7f040108 and 0x7f040113, also
   * sit at positions 15, 16, 19 and 20 of attrs_01010034_21. None of those positions has a
   * constant there, while here the same ids, at positions 12 to 15, are named.
   */
  public final static int[] attrs_01010095_16 =
      new int[] {
    0x01010095,
    0x01010096,
    0x01010097,
    0x01010098,
    0x0101009a,
    0x0101009b,
    0x01010161,
    0x01010162,
    0x01010163,
    0x01010164,
    0x010103ac,
    0x01010585,
    0x7f040098,
    0x7f0400a0,
    0x7f040108,
    0x7f040113
  };

  /**
   * Thirty entries, positions 0 to 29. It shares 0x7f04006e through 0x7f040073 with
   * attrs_7f040031_29, at positions 5 to 10 here but 3 to 8 there.
   */
  public final static int[] attrs_010100af_30 =
      new int[] {
    0x010100af,
    0x01010140,
    0x7f04003e,
    0x7f040052,
    0x7f040053,
    0x7f04006e,
    0x7f04006f,
    0x7f040070,
    0x7f040071,
    0x7f040072,
    0x7f040073,
    0x7f0400cc,
    0x7f0400cd,
    0x7f0400ce,
    0x7f0400d0,
    0x7f0400d2,
    0x7f0400d3,
    0x7f0400df,
    0x7f0400ff,
    0x7f040100,
    0x7f040101,
    0x7f04011e,
    0x7f04011f,
    0x7f040120,
    0x7f040121,
    0x7f040122,
    0x7f040123,
    0x7f040124,
    0x7f040125,
    0x7f040126
  };

  /**
   * Five entries. Its position 1, 0x010100da, is the first entry of attrs_010100da_17.
   */
  public final static int[] attrs_01010000_5 =
      new int[] {
    0x01010000,
    0x010100da,
    0x7f0400d8,
    0x7f0400d9,
    0x7f040114
  };

  public final static int[] attrs_010100d4_3 =
      new int[] {
    0x010100d4,
    0x7f040034,
    0x7f040035
  };

  /**
   * Three entries. Its first id, 0x010100d0, is at position 1 of attrs_0101000e_6 and at position
   * 2 of attrs_01010002_23, so each array needs its own position constant for it.
   */
  public final static int[] attrs_010100d0_3 =
      new int[] {
    0x010100d0,
    0x010100f2,
    0x010100f3
  };
}
