/*
 * Holds two kinds of shared lookup data: int constants that act as positions, and int arrays of
 * ids that those positions are read against, so a caller picks one id with an expression such as
 * STYLEABLE_a[ATTR_F]. The position constants are compile-time constants, so their values are
 * copied into calling code when it is compiled, and reading them never runs the static block. The
 * arrays are blank finals that the static block fills exactly once, when the class is first
 * initialized; reading any array field triggers that initialization. Every array lists its values
 * in strictly ascending order, so any values from the lower band (around 16.8 million) come before
 * those from the upper band (around 2.13 billion).
 */
package app.ui.styles;

// Attribute indices and the styleable attribute id arrays they index into.
public final class StyleableIds {

	/**
	 * Gets 29 entries in the static block, so only positions 0 through 28 are valid for it. A
	 * position constant above 28, such as 55, throws ArrayIndexOutOfBoundsException when used with
	 * this array. Although it is declared ahead of the constants, it has no value until the static
	 * block runs, like every other array field.
	 */
	public static final int[] STYLEABLE_a;
	/**
	 * Every ATTR_ constant is a position rather than an id, and all of them lie between 0 and 66.
	 * Each is a static final int initialized with a literal, so code compiled against it holds its
	 * own copy of the number, and a changed value only reaches callers once they are recompiled.
	 * The same number recurs under many names (5 is also ATTR_K, ATTR_q and ATTR_a0), so a value
	 * alone does not show which array it goes with.
	 */
	public static final int ATTR_A0 = 5;
	public static final int ATTR_A2 = 8;
	/**
	 * Equal to ATTR_A2. The 2-suffix and 3-suffix names keep equal values for A through E (8, 9,
	 * 10, 11, 12) and part at F, where ATTR_F2 is 15 and ATTR_F3 is 13. Using one in place of the
	 * other therefore reads the same entry for the early letters but a different entry from F
	 * onward.
	 */
	public static final int ATTR_A3 = 8;
	public static final int ATTR_A4 = 1;
	public static final int ATTR_A5 = 24;
	public static final int ATTR_A7 = 3;
	/**
	 * The upper-case 8-suffix names rise from 55 here to 66 at ATTR_J8, the largest position
	 * defined anywhere in the class. The run has a gap: ATTR_B8 is 56 but ATTR_C8 is 59, so no
	 * name in this series points at 57 or 58.
	 */
	public static final int ATTR_A8 = 55;
	public static final int ATTR_B0 = 6;
	public static final int ATTR_B1 = 0;
	public static final int ATTR_B2 = 9;
	public static final int ATTR_B3 = 9;
	public static final int ATTR_B5 = 25;
	public static final int ATTR_B7 = 4;
	public static final int ATTR_B8 = 56;
	public static final int ATTR_C0 = 7;
	public static final int ATTR_C1 = 1;
	public static final int ATTR_C2 = 10;
	public static final int ATTR_C3 = 10;
	/**
	 * The upper-case 4-suffix names cycle through small values instead of rising. ATTR_A4 is 1,
	 * ATTR_C4 is 0, ATTR_D4 is 1, ATTR_G4 is 0, ATTR_H4 is 1, ATTR_I4 is 2 and ATTR_K4 is 0 again.
	 * An array read with them needs only a few entries, but the series gives no ordering to rely
	 * on.
	 */
	public static final int ATTR_C4 = 0;
	public static final int ATTR_C5 = 26;
	public static final int ATTR_C7 = 5;
	public static final int ATTR_C8 = 59;
	public static final int ATTR_D0 = 8;
	public static final int ATTR_D1 = 2;
	public static final int ATTR_D2 = 11;
	public static final int ATTR_D3 = 11;
	public static final int ATTR_D4 = 1;
	public static final int ATTR_D5 = 27;
	public static final int ATTR_D7 = 6;
	public static final int ATTR_D8 = 60;
	public static final int ATTR_E0 = 9;
	public static final int ATTR_E1 = 3;
	public static final int ATTR_E2 = 12;
	public static final int ATTR_E3 = 12;
	public static final int ATTR_E5 = 30;
	public static final int ATTR_E7 = 7;
	public static final int ATTR_E8 = 61;
	/**
	 * Position 0 selects the first entry of whatever array it is used with, for example 2130968683
	 * in STYLEABLE_a or 16842931 in STYLEABLE_b. It is the only valid position for one-entry
	 * arrays such as STYLEABLE_b. For the zero-length STYLEABLE_d and STYLEABLE_y even 0 is out of
	 * range.
	 */
	public static final int ATTR_F = 0;
	public static final int ATTR_F0 = 10;
	public static final int ATTR_F1 = 4;
	public static final int ATTR_F2 = 15;
	public static final int ATTR_F3 = 13;
	public static final int ATTR_F5 = 31;
	public static final int ATTR_F7 = 8;
	public static final int ATTR_F8 = 62;
	public static final int ATTR_G = 1;
	public static final int ATTR_G0 = 11;
	public static final int ATTR_G1 = 5;
	public static final int ATTR_G2 = 16;
	public static final int ATTR_G3 = 14;
	public static final int ATTR_G4 = 0;
	public static final int ATTR_G5 = 32;
	/**
	 * The upper-case 6-suffix series starts here at 0 and climbs by exactly one per letter with no
	 * gaps: ATTR_H6 is 1, ATTR_P6 is 9 and ATTR_Z6 is 19. For this series, the position can be
	 * read off the letter's distance from G.
	 */
	public static final int ATTR_G6 = 0;
	public static final int ATTR_G7 = 9;
	public static final int ATTR_G8 = 63;
	public static final int ATTR_H = 2;
	public static final int ATTR_H0 = 12;
	public static final int ATTR_H1 = 6;
	public static final int ATTR_H3 = 15;
	public static final int ATTR_H4 = 1;
	public static final int ATTR_H5 = 33;
	public static final int ATTR_H6 = 1;
	public static final int ATTR_H7 = 10;
	public static final int ATTR_H8 = 64;
	public static final int ATTR_I = 3;
	public static final int ATTR_I0 = 13;
	public static final int ATTR_I1 = 7;
	public static final int ATTR_I2 = 0;
	public static final int ATTR_I3 = 16;
	public static final int ATTR_I4 = 2;
	public static final int ATTR_I5 = 34;
	public static final int ATTR_I6 = 2;
	public static final int ATTR_I7 = 11;
	public static final int ATTR_I8 = 65;
	public static final int ATTR_J = 4;
	public static final int ATTR_J0 = 14;
	public static final int ATTR_J1 = 8;
	public static final int ATTR_J3 = 19;
	public static final int ATTR_J6 = 3;
	public static final int ATTR_J7 = 12;
	public static final int ATTR_J8 = 66;
	public static final int ATTR_K = 5;
	public static final int ATTR_K0 = 15;
	public static final int ATTR_K1 = 9;
	public static final int ATTR_K2 = 0;
	public static final int ATTR_K3 = 20;
	public static final int ATTR_K4 = 0;
	public static final int ATTR_K6 = 4;
	public static final int ATTR_K7 = 13;
	public static final int ATTR_L = 6;
	public static final int ATTR_L0 = 16;
	public static final int ATTR_L1 = 10;
	public static final int ATTR_L2 = 1;
	public static final int ATTR_L3 = 21;
	public static final int ATTR_L4 = 1;
	public static final int ATTR_L6 = 5;
	public static final int ATTR_L7 = 14;
	/**
	 * Breaks the 8-suffix pattern. After ATTR_J8 reaches 66, ATTR_L8, ATTR_M8 and ATTR_N8 fall
	 * back to 0, 1 and 2. A shared suffix is therefore no guide to a constant's value or range.
	 */
	public static final int ATTR_L8 = 0;
	public static final int ATTR_M = 7;
	public static final int ATTR_M0 = 17;
	public static final int ATTR_M1 = 11;
	public static final int ATTR_M4 = 2;
	public static final int ATTR_M6 = 6;
	public static final int ATTR_M7 = 15;
	public static final int ATTR_M8 = 1;
	public static final int ATTR_N = 8;
	public static final int ATTR_N0 = 18;
	public static final int ATTR_N1 = 12;
	/**
	 * The 3-suffix names reach 21 at ATTR_L3 and then restart at 0 here. The restarted run repeats
	 * values: ATTR_O3 and ATTR_R3 are both 1, and ATTR_P3 and ATTR_S3 are both 2. Two names with
	 * the same value select the same entry when used with the same array.
	 */
	public static final int ATTR_N3 = 0;
	public static final int ATTR_N6 = 7;
	public static final int ATTR_N7 = 16;
	public static final int ATTR_N8 = 2;
	public static final int ATTR_O = 9;
	public static final int ATTR_O0 = 19;
	public static final int ATTR_O1 = 13;
	public static final int ATTR_O3 = 1;
	public static final int ATTR_O6 = 8;
	public static final int ATTR_O7 = 17;
	public static final int ATTR_P = 10;
	public static final int ATTR_P0 = 20;
	public static final int ATTR_P1 = 14;
	public static final int ATTR_P2 = 0;
	public static final int ATTR_P3 = 2;
	/**
	 * Several 5-suffix names are 0: ATTR_P5, ATTR_U5, ATTR_W5, ATTR_Z5 and ATTR_c5. The lower-case
	 * run then counts up from ATTR_d5 at 1 to ATTR_z5 at 23, and the upper-case ATTR_A5 through
	 * ATTR_D5 carry on from 24 to 27. ATTR_E5 skips to 30.
	 */
	public static final int ATTR_P5 = 0;
	public static final int ATTR_P6 = 9;
	public static final int ATTR_P7 = 18;
	public static final int ATTR_Q = 11;
	public static final int ATTR_Q0 = 21;
	public static final int ATTR_Q1 = 15;
	public static final int ATTR_Q2 = 1;
	public static final int ATTR_Q6 = 10;
	public static final int ATTR_Q7 = 19;
	public static final int ATTR_R0 = 22;
	public static final int ATTR_R1 = 16;
	public static final int ATTR_R2 = 2;
	public static final int ATTR_R3 = 1;
	public static final int ATTR_R6 = 11;
	public static final int ATTR_R7 = 20;
	public static final int ATTR_S0 = 23;
	public static final int ATTR_S1 = 17;
	public static final int ATTR_S3 = 2;
	public static final int ATTR_S6 = 12;
	public static final int ATTR_S7 = 21;
	public static final int ATTR_T0 = 24;
	public static final int ATTR_T1 = 18;
	public static final int ATTR_T3 = 3;
	public static final int ATTR_T6 = 13;
	public static final int ATTR_T7 = 22;
	public static final int ATTR_U0 = 25;
	public static final int ATTR_U1 = 19;
	public static final int ATTR_U3 = 4;
	public static final int ATTR_U5 = 0;
	public static final int ATTR_U6 = 14;
	public static final int ATTR_U7 = 23;
	public static final int ATTR_V = 0;
	public static final int ATTR_V0 = 26;
	public static final int ATTR_V1 = 20;
	public static final int ATTR_V3 = 6;
	public static final int ATTR_V6 = 15;
	public static final int ATTR_V7 = 24;
	public static final int ATTR_W = 1;
	public static final int ATTR_W0 = 27;
	public static final int ATTR_W1 = 21;
	public static final int ATTR_W3 = 7;
	public static final int ATTR_W5 = 0;
	public static final int ATTR_W6 = 16;
	public static final int ATTR_W7 = 25;
	public static final int ATTR_X = 2;
	public static final int ATTR_X0 = 28;
	public static final int ATTR_X1 = 22;
	public static final int ATTR_X3 = 8;
	public static final int ATTR_X6 = 17;
	public static final int ATTR_X7 = 26;
	public static final int ATTR_Y = 3;
	public static final int ATTR_Y0 = 29;
	public static final int ATTR_Y1 = 23;
	public static final int ATTR_Y3 = 9;
	public static final int ATTR_Y6 = 18;
	public static final int ATTR_Y7 = 27;
	public static final int ATTR_Z = 4;
	public static final int ATTR_Z0 = 30;
	public static final int ATTR_Z5 = 0;
	public static final int ATTR_Z6 = 19;
	public static final int ATTR_Z7 = 28;
	public static final int ATTR_a0 = 5;
	public static final int ATTR_a1 = 31;
	public static final int ATTR_a2 = 0;
	public static final int ATTR_a4 = 0;
	public static final int ATTR_a6 = 1;
	public static final int ATTR_a7 = 20;
	/**
	 * The lower-case 8-suffix names count up by one from 29 here to 54 at ATTR_z8. ATTR_A8 picks
	 * up at 55, so the two cases form one ascending run, apart from the 57 and 58 gap after
	 * ATTR_B8.
	 */
	public static final int ATTR_a8 = 29;
	public static final int ATTR_b0 = 6;
	public static final int ATTR_b1 = 32;
	public static final int ATTR_b2 = 1;
	public static final int ATTR_b4 = 1;
	public static final int ATTR_b6 = 2;
	public static final int ATTR_b7 = 21;
	public static final int ATTR_b8 = 30;
	public static final int ATTR_c0 = 7;
	public static final int ATTR_c1 = 33;
	public static final int ATTR_c4 = 2;
	public static final int ATTR_c5 = 0;
	public static final int ATTR_c6 = 3;
	public static final int ATTR_c7 = 22;
	public static final int ATTR_c8 = 31;
	public static final int ATTR_d0 = 8;
	public static final int ATTR_d1 = 34;
	public static final int ATTR_d4 = 3;
	public static final int ATTR_d5 = 1;
	public static final int ATTR_d6 = 4;
	public static final int ATTR_d7 = 23;
	public static final int ATTR_d8 = 32;
	public static final int ATTR_e0 = 9;
	public static final int ATTR_e1 = 35;
	public static final int ATTR_e4 = 4;
	public static final int ATTR_e5 = 2;
	public static final int ATTR_e6 = 5;
	public static final int ATTR_e7 = 24;
	public static final int ATTR_e8 = 33;
	public static final int ATTR_f0 = 10;
	public static final int ATTR_f1 = 36;
	public static final int ATTR_f4 = 5;
	public static final int ATTR_f5 = 3;
	public static final int ATTR_f6 = 6;
	public static final int ATTR_f7 = 25;
	public static final int ATTR_f8 = 34;
	public static final int ATTR_g0 = 11;
	public static final int ATTR_g1 = 37;
	public static final int ATTR_g4 = 6;
	public static final int ATTR_g5 = 4;
	public static final int ATTR_g6 = 7;
	public static final int ATTR_g8 = 35;
	public static final int ATTR_h0 = 12;
	public static final int ATTR_h1 = 39;
	public static final int ATTR_h4 = 7;
	public static final int ATTR_h5 = 5;
	public static final int ATTR_h6 = 8;
	public static final int ATTR_h7 = 0;
	public static final int ATTR_h8 = 36;
	public static final int ATTR_i0 = 13;
	public static final int ATTR_i1 = 40;
	public static final int ATTR_i4 = 8;
	public static final int ATTR_i5 = 6;
	public static final int ATTR_i6 = 9;
	public static final int ATTR_i7 = 1;
	public static final int ATTR_i8 = 37;
	public static final int ATTR_j0 = 14;
	public static final int ATTR_j1 = 41;
	public static final int ATTR_j4 = 9;
	public static final int ATTR_j5 = 7;
	public static final int ATTR_j7 = 2;
	public static final int ATTR_j8 = 38;
	public static final int ATTR_k0 = 15;
	public static final int ATTR_k5 = 8;
	public static final int ATTR_k7 = 3;
	public static final int ATTR_k8 = 39;
	public static final int ATTR_l = 0;
	public static final int ATTR_l0 = 16;
	public static final int ATTR_l1 = 0;
	public static final int ATTR_l3 = 0;
	public static final int ATTR_l5 = 9;
	public static final int ATTR_l7 = 4;
	public static final int ATTR_l8 = 40;
	public static final int ATTR_m = 1;
	public static final int ATTR_m0 = 17;
	public static final int ATTR_m1 = 1;
	public static final int ATTR_m3 = 1;
	public static final int ATTR_m4 = 0;
	public static final int ATTR_m5 = 10;
	public static final int ATTR_m7 = 5;
	public static final int ATTR_m8 = 41;
	public static final int ATTR_n = 2;
	public static final int ATTR_n0 = 18;
	public static final int ATTR_n1 = 2;
	public static final int ATTR_n3 = 2;
	public static final int ATTR_n4 = 1;
	public static final int ATTR_n5 = 11;
	/**
	 * The lower-case 6-suffix names restart here. ATTR_a6 through ATTR_i6 ran from 1 to 9, and
	 * ATTR_n6 through ATTR_w6 repeat 0 to 9. For example, ATTR_c6 and ATTR_q6 are both 3.
	 */
	public static final int ATTR_n6 = 0;
	public static final int ATTR_n7 = 6;
	public static final int ATTR_n8 = 42;
	public static final int ATTR_o = 3;
	public static final int ATTR_o0 = 19;
	public static final int ATTR_o1 = 3;
	public static final int ATTR_o3 = 3;
	public static final int ATTR_o4 = 2;
	public static final int ATTR_o5 = 12;
	public static final int ATTR_o6 = 1;
	public static final int ATTR_o7 = 7;
	public static final int ATTR_o8 = 43;
	public static final int ATTR_p = 4;
	public static final int ATTR_p0 = 20;
	public static final int ATTR_p1 = 4;
	public static final int ATTR_p2 = 0;
	public static final int ATTR_p3 = 4;
	public static final int ATTR_p4 = 3;
	public static final int ATTR_p5 = 13;
	public static final int ATTR_p6 = 2;
	public static final int ATTR_p7 = 8;
	public static final int ATTR_p8 = 44;
	public static final int ATTR_q = 5;
	public static final int ATTR_q1 = 5;
	public static final int ATTR_q2 = 1;
	public static final int ATTR_q3 = 5;
	public static final int ATTR_q4 = 4;
	public static final int ATTR_q5 = 14;
	public static final int ATTR_q6 = 3;
	public static final int ATTR_q7 = 9;
	public static final int ATTR_q8 = 45;
	public static final int ATTR_r = 6;
	public static final int ATTR_r1 = 6;
	public static final int ATTR_r4 = 6;
	public static final int ATTR_r5 = 15;
	public static final int ATTR_r6 = 4;
	public static final int ATTR_r7 = 10;
	public static final int ATTR_r8 = 46;
	public static final int ATTR_s = 7;
	public static final int ATTR_s2 = 0;
	public static final int ATTR_s3 = 0;
	public static final int ATTR_s4 = 7;
	public static final int ATTR_s5 = 16;
	public static final int ATTR_s6 = 5;
	public static final int ATTR_s7 = 12;
	public static final int ATTR_s8 = 47;
	public static final int ATTR_t2 = 1;
	public static final int ATTR_t3 = 1;
	public static final int ATTR_t4 = 8;
	public static final int ATTR_t5 = 17;
	public static final int ATTR_t6 = 6;
	public static final int ATTR_t7 = 14;
	public static final int ATTR_t8 = 48;
	public static final int ATTR_u1 = 0;
	public static final int ATTR_u2 = 2;
	public static final int ATTR_u3 = 2;
	public static final int ATTR_u4 = 9;
	public static final int ATTR_u5 = 18;
	public static final int ATTR_u6 = 7;
	public static final int ATTR_u8 = 49;
	public static final int ATTR_v = 0;
	public static final int ATTR_v0 = 0;
	public static final int ATTR_v1 = 1;
	public static final int ATTR_v2 = 3;
	public static final int ATTR_v3 = 3;
	public static final int ATTR_v4 = 10;
	public static final int ATTR_v5 = 19;
	public static final int ATTR_v6 = 8;
	public static final int ATTR_v7 = 0;
	public static final int ATTR_v8 = 50;
	public static final int ATTR_w = 1;
	public static final int ATTR_w0 = 1;
	public static final int ATTR_w2 = 4;
	public static final int ATTR_w3 = 4;
	public static final int ATTR_w5 = 20;
	public static final int ATTR_w6 = 9;
	public static final int ATTR_w8 = 51;
	public static final int ATTR_x = 2;
	public static final int ATTR_x0 = 2;
	public static final int ATTR_x1 = 0;
	public static final int ATTR_x2 = 5;
	public static final int ATTR_x3 = 5;
	public static final int ATTR_x5 = 21;
	public static final int ATTR_x7 = 0;
	public static final int ATTR_x8 = 52;
	public static final int ATTR_y0 = 3;
	public static final int ATTR_y1 = 1;
	public static final int ATTR_y2 = 6;
	public static final int ATTR_y3 = 6;
	public static final int ATTR_y5 = 22;
	public static final int ATTR_y7 = 1;
	public static final int ATTR_y8 = 53;
	public static final int ATTR_z0 = 4;
	public static final int ATTR_z1 = 2;
	public static final int ATTR_z2 = 7;
	public static final int ATTR_z3 = 7;
	public static final int ATTR_z4 = 0;
	public static final int ATTR_z5 = 23;
	public static final int ATTR_z7 = 2;
	public static final int ATTR_z8 = 54;
	/**
	 * Every array field from here on is a blank final. The compiler requires the static block to
	 * assign it exactly once, so a new field without an assignment, or with two assignments, does
	 * not compile. final fixes only the reference: the elements stay writable, and all readers of
	 * a field share the same array object.
	 */
	public static final int[] STYLEABLE_b;
	public static final int[] STYLEABLE_c;
	/**
	 * Assigned a zero-length array, so its length of 0 is the only thing that can be read from it.
	 * Indexing it at any position throws ArrayIndexOutOfBoundsException.
	 */
	public static final int[] STYLEABLE_d;
	public static final int[] STYLEABLE_e;
	public static final int[] STYLEABLE_f;
	public static final int[] STYLEABLE_g;
	/**
	 * Receives the same six values, in the same order, as STYLEABLE_z6. Each field gets its own
	 * new array, however, so a write through one field is not visible through the other.
	 */
	public static final int[] STYLEABLE_h;
	public static final int[] STYLEABLE_i;
	public static final int[] STYLEABLE_j;
	public static final int[] STYLEABLE_k;
	public static final int[] STYLEABLE_t;
	public static final int[] STYLEABLE_u;
	public static final int[] STYLEABLE_y;
	public static final int[] STYLEABLE_z;
	public static final int[] STYLEABLE_A;
	public static final int[] STYLEABLE_B;
	public static final int[] STYLEABLE_C;
	public static final int[] STYLEABLE_D;
	public static final int[] STYLEABLE_E;
	public static final int[] STYLEABLE_R;
	public static final int[] STYLEABLE_S;
	public static final int[] STYLEABLE_T;
	public static final int[] STYLEABLE_U;
	public static final int[] STYLEABLE_q0;
	public static final int[] STYLEABLE_r0;
	public static final int[] STYLEABLE_s0;
	public static final int[] STYLEABLE_t0;
	public static final int[] STYLEABLE_u0;
	public static final int[] STYLEABLE_k1;
	public static final int[] STYLEABLE_s1;
	public static final int[] STYLEABLE_t1;
	public static final int[] STYLEABLE_w1;
	public static final int[] STYLEABLE_A1;
	public static final int[] STYLEABLE_Z1;
	public static final int[] STYLEABLE_c2;
	public static final int[] STYLEABLE_d2;
	public static final int[] STYLEABLE_e2;
	public static final int[] STYLEABLE_f2;
	public static final int[] STYLEABLE_g2;
	public static final int[] STYLEABLE_h2;
	public static final int[] STYLEABLE_i2;
	public static final int[] STYLEABLE_j2;
	public static final int[] STYLEABLE_k2;
	public static final int[] STYLEABLE_l2;
	public static final int[] STYLEABLE_m2;
	public static final int[] STYLEABLE_n2;
	public static final int[] STYLEABLE_o2;
	public static final int[] STYLEABLE_r2;
	public static final int[] STYLEABLE_H2;
	public static final int[] STYLEABLE_J2;
	public static final int[] STYLEABLE_M2;
	public static final int[] STYLEABLE_N2;
	public static final int[] STYLEABLE_O2;
	public static final int[] STYLEABLE_S2;
	public static final int[] STYLEABLE_T2;
	public static final int[] STYLEABLE_U2;
	public static final int[] STYLEABLE_V2;
	public static final int[] STYLEABLE_W2;
	public static final int[] STYLEABLE_X2;
	public static final int[] STYLEABLE_Y2;
	public static final int[] STYLEABLE_Z2;
	public static final int[] STYLEABLE_a3;
	public static final int[] STYLEABLE_b3;
	public static final int[] STYLEABLE_c3;
	public static final int[] STYLEABLE_d3;
	public static final int[] STYLEABLE_e3;
	public static final int[] STYLEABLE_f3;
	public static final int[] STYLEABLE_g3;
	public static final int[] STYLEABLE_h3;
	public static final int[] STYLEABLE_i3;
	public static final int[] STYLEABLE_j3;
	public static final int[] STYLEABLE_k3;
	public static final int[] STYLEABLE_r3;
	public static final int[] STYLEABLE_M3;
	public static final int[] STYLEABLE_Q3;
	public static final int[] STYLEABLE_Z3;
	public static final int[] STYLEABLE_k4;
	public static final int[] STYLEABLE_l4;
	public static final int[] STYLEABLE_w4;
	public static final int[] STYLEABLE_x4;
	public static final int[] STYLEABLE_y4;
	public static final int[] STYLEABLE_B4;
	public static final int[] STYLEABLE_E4;
	public static final int[] STYLEABLE_F4;
	public static final int[] STYLEABLE_J4;
	public static final int[] STYLEABLE_N4;
	public static final int[] STYLEABLE_O4;
	public static final int[] STYLEABLE_P4;
	public static final int[] STYLEABLE_Q4;
	public static final int[] STYLEABLE_R4;
	public static final int[] STYLEABLE_S4;
	public static final int[] STYLEABLE_T4;
	public static final int[] STYLEABLE_U4;
	public static final int[] STYLEABLE_V4;
	public static final int[] STYLEABLE_W4;
	public static final int[] STYLEABLE_X4;
	public static final int[] STYLEABLE_Y4;
	public static final int[] STYLEABLE_Z4;
	public static final int[] STYLEABLE_a5;
	public static final int[] STYLEABLE_b5;
	public static final int[] STYLEABLE_J5;
	public static final int[] STYLEABLE_K5;
	public static final int[] STYLEABLE_L5;
	public static final int[] STYLEABLE_M5;
	public static final int[] STYLEABLE_N5;
	public static final int[] STYLEABLE_O5;
	public static final int[] STYLEABLE_Q5;
	public static final int[] STYLEABLE_R5;
	public static final int[] STYLEABLE_S5;
	public static final int[] STYLEABLE_T5;
	public static final int[] STYLEABLE_V5;
	public static final int[] STYLEABLE_X5;
	public static final int[] STYLEABLE_Y5;
	public static final int[] STYLEABLE_j6;
	public static final int[] STYLEABLE_k6;
	public static final int[] STYLEABLE_l6;
	public static final int[] STYLEABLE_m6;
	public static final int[] STYLEABLE_x6;
	public static final int[] STYLEABLE_y6;
	public static final int[] STYLEABLE_z6;
	public static final int[] STYLEABLE_A6;
	public static final int[] STYLEABLE_B6;
	public static final int[] STYLEABLE_C6;
	public static final int[] STYLEABLE_D6;
	public static final int[] STYLEABLE_E6;
	public static final int[] STYLEABLE_F6;
	public static final int[] STYLEABLE_g7;
	public static final int[] STYLEABLE_u7;
	public static final int[] STYLEABLE_w7;
	public static final int[] STYLEABLE_K8;
	public static final int[] STYLEABLE_O8;
	public static final int[] STYLEABLE_P8;
	public static final int[] STYLEABLE_Q8;
	public static final int[] STYLEABLE_R8;
	public static final int[] STYLEABLE_S8;
	public static final int[] STYLEABLE_T8;
	public static final int[] STYLEABLE_U8;
	public static final int[] STYLEABLE_V8;
	public static final int[] STYLEABLE_W8;
	static {
		// Runs once, during class initialization. Each assignment builds a fresh array from
		// literals and none reads another field, so reordering the assignments changes no value.
		// For STYLEABLE_a, position 0 holds 2130968683 and position 28 holds 2130969787.
		STYLEABLE_a = new int[] { 2130968683, 2130968690, 2130968691,
				2130968897, 2130968898, 2130968899, 2130968900, 2130968901,
				2130968902, 2130968948, 2130968965, 2130968966, 2130968999,
				2130969112, 2130969119, 2130969125, 2130969126, 2130969130,
				2130969151, 2130969174, 2130969299, 2130969471, 2130969519,
				2130969526, 2130969527, 2130969641, 2130969645, 2130969773,
				2130969787 };
		// One entry, so only position 0 is valid. The value 16842931 is also the first entry of
		// STYLEABLE_j2, STYLEABLE_f3 and STYLEABLE_b5, each at position 0.
		STYLEABLE_b = new int[] { 16842931 };
		// The single value 16843071 also opens STYLEABLE_s0 at position 0. In STYLEABLE_e2 the
		// same value sits at position 11, so a value shared between arrays does not imply a shared
		// position.
		STYLEABLE_c = new int[] { 16843071 };
		// Empty, so callers must check its length before indexing.
		STYLEABLE_d = new int[0];
		// Six entries, positions 0 to 5. Its first two values, 2130968683 and 2130968690, are also
		// the first two of STYLEABLE_a, so positions 0 and 1 read the same ids from either array.
		// Position 2 already differs: 2130968833 here and 2130968691 there.
		STYLEABLE_e = new int[] { 2130968683, 2130968690, 2130968833,
				2130969112, 2130969645, 2130969787 };
		STYLEABLE_f = new int[] { 2130969023, 2130969157 };
		// Eight entries: one lower-band value at position 0 followed by seven upper-band values,
		// so positions 0 to 7 are valid.
		STYLEABLE_g = new int[] { 16842994, 2130968746, 2130968749,
				2130969287, 2130969288, 2130969467, 2130969588, 2130969594 };
		STYLEABLE_h = new int[] { 16843036, 16843156, 16843157, 16843158,
				16843532, 16843533 };
		STYLEABLE_i = new int[] { 16842960, 16843161 };
		// Four entries. Its first value, 16843161, is also the second entry of STYLEABLE_i and the
		// only entry of STYLEABLE_A6. The same id is therefore at position 0 here and in
		// STYLEABLE_A6, but at position 1 in STYLEABLE_i.
		STYLEABLE_j = new int[] { 16843161, 16843849, 16843850, 16843851 };
		// Eight entries: three lower-band values at positions 0 to 2, then five upper-band values
		// at positions 3 to 7. Position 3 holds 2130968999.
		STYLEABLE_k = new int[] { 16842964, 16843919, 16844096, 2130968999,
				2130969024, 2130969275, 2130969276, 2130969631 };
		STYLEABLE_t = new int[] { 2130969622, 2130969623, 2130969627,
				2130969628 };
		STYLEABLE_u = new int[] { 2130969271, 2130969272, 2130969273 };
		// A second zero-length array. As with STYLEABLE_d, no position can be read from it.
		STYLEABLE_y = new int[0];
		STYLEABLE_z = new int[] { 16843033, 2130969613, 2130969771, 2130969772 };
		STYLEABLE_A = new int[] { 16843074, 2130969767, 2130969768, 2130969769 };
		// Seven entries, all from the lower band, at positions 0 to 6.
		STYLEABLE_B = new int[] { 16842804, 16843117, 16843118, 16843119,
				16843120, 16843666, 16843667 };
		// Twenty-two entries: a single lower-band value, 16842804, at position 0, then 21
		// upper-band values. The last valid position is 21.
		STYLEABLE_C = new int[] { 16842804, 2130968677, 2130968678, 2130968679,
				2130968680, 2130968681, 2130968980, 2130968981, 2130968982,
				2130968983, 2130968985, 2130968986, 2130968987, 2130968988,
				2130969003, 2130969055, 2130969091, 2130969100, 2130969200,
				2130969280, 2130969686, 2130969741 };
		// 127 entries, so positions 0 through 126 are valid. Every position constant in the class,
		// the largest being 66, falls inside this array. The first two entries come from the lower
		// band and the remaining 125 from the upper band.
		STYLEABLE_D = new int[] { 16842839, 16842926, 2130968578, 2130968579,
				2130968580, 2130968581, 2130968582, 2130968583, 2130968584,
				2130968585, 2130968586, 2130968587, 2130968588, 2130968589,
				2130968590, 2130968592, 2130968593, 2130968594, 2130968595,
				2130968596, 2130968597, 2130968598, 2130968599, 2130968600,
				2130968601, 2130968602, 2130968603, 2130968604, 2130968605,
				2130968606, 2130968607, 2130968608, 2130968609, 2130968610,
				2130968614, 2130968657, 2130968658, 2130968659, 2130968660,
				2130968676, 2130968719, 2130968738, 2130968739, 2130968740,
				2130968741, 2130968742, 2130968751, 2130968752, 2130968778,
				2130968789, 2130968846, 2130968847, 2130968848, 2130968850,
				2130968851, 2130968852, 2130968853, 2130968871, 2130968873,
				2130968884, 2130968912, 2130968962, 2130968963, 2130968964,
				2130968968, 2130968973, 2130968992, 2130968993, 2130968996,
				2130968997, 2130968998, 2130969125, 2130969145, 2130969283,
				2130969284, 2130969285, 2130969286, 2130969289, 2130969290,
				2130969291, 2130969292, 2130969293, 2130969294, 2130969295,
				2130969296, 2130969297, 2130969496, 2130969497, 2130969498,
				2130969518, 2130969520, 2130969534, 2130969536, 2130969537,
				2130969538, 2130969562, 2130969563, 2130969564, 2130969565,
				2130969605, 2130969606, 2130969652, 2130969709, 2130969711,
				2130969712, 2130969713, 2130969715, 2130969716, 2130969717,
				2130969718, 2130969729, 2130969730, 2130969790, 2130969791,
				2130969793, 2130969794, 2130969830, 2130969844, 2130969845,
				2130969846, 2130969847, 2130969848, 2130969849, 2130969850,
				2130969851, 2130969852, 2130969853 };
		// Twelve entries, all from the upper band, at positions 0 to 11.
		STYLEABLE_E = new int[] { 2130968684, 2130968694, 2130968695,
				2130968697, 2130968698, 2130968699, 2130969127, 2130969128,
				2130969370, 2130969477, 2130969828, 2130969829 };
		STYLEABLE_R = new int[] { 16843065, 2130969117, 2130969152, 2130969399,
				2130969581, 2130969583, 2130969802, 2130969805, 2130969810 };
		STYLEABLE_S = new int[] { 2130968692, 2130968999, 2130969041,
				2130969042, 2130969043, 2130969044, 2130969045, 2130969046,
				2130969047, 2130969120, 2130969395, 2130969470, 2130969489,
				2130969491, 2130969492, 2130969548 };
		// Two entries. Position 0 holds the lower-band 16843072 and position 1 holds 2130969168.
		STYLEABLE_T = new int[] { 16843072, 2130969168 };
		// Twenty-two entries. Positions 20 and 21 hold 2130969569 and 2130969577, a pair that also
		// makes up the whole of STYLEABLE_B4 and ends several other arrays.
		STYLEABLE_U = new int[] { 16843039, 16843040, 16843840, 2130968692,
				2130968706, 2130968707, 2130968708, 2130968709, 2130968710,
				2130968712, 2130968713, 2130968714, 2130969106, 2130969322,
				2130969323, 2130969324, 2130969489, 2130969491, 2130969492,
				2130969495, 2130969569, 2130969577 };
		STYLEABLE_q0 = new int[] { 2130968661 };
		STYLEABLE_r0 = new int[] { 2130969533, 2130969580 };
		// Thirteen entries. Positions 8 to 12 hold 2130968903, 904, 906, 907 and 909, the same ids
		// that STYLEABLE_j6 keeps at positions 0, 1, 3, 4 and 6, so one id sits at different
		// positions in the two arrays.
		STYLEABLE_s0 = new int[] { 16843071, 16843072, 2130968755, 2130968756,
				2130968757, 2130968759, 2130968760, 2130968761, 2130968903,
				2130968904, 2130968906, 2130968907, 2130968909 };
		STYLEABLE_t0 = new int[] { 16843016, 2130968775, 2130968776, 2130968777 };
		STYLEABLE_u0 = new int[] { 16842804, 16842901, 16842904, 16842923,
				16843039, 16843087, 16843237, 2130968781, 2130968782,
				2130968786, 2130968787, 2130968790, 2130968791, 2130968792,
				2130968794, 2130968795, 2130968796, 2130968797, 2130968798,
				2130968799, 2130968800, 2130968805, 2130968806, 2130968807,
				2130968809, 2130968826, 2130968827, 2130968828, 2130968829,
				2130968830, 2130968831, 2130968832, 2130969013, 2130969118,
				2130969131, 2130969135, 2130969550, 2130969569, 2130969577,
				2130969585, 2130969731, 2130969746 };
		// Seven entries. STYLEABLE_M3 shares 2130969566 and 2130969596 with this array, at
		// positions 1 and 2 there and positions 4 and 6 here. Its first value, 2130968779, does
		// not appear here.
		STYLEABLE_k1 = new int[] { 2130968780, 2130968801, 2130968802,
				2130968803, 2130969566, 2130969595, 2130969596 };
		STYLEABLE_s1 = new int[] { 2130969153, 2130969155, 2130969156 };
		STYLEABLE_t1 = new int[] { 2130968822, 2130968825 };
		STYLEABLE_w1 = new int[] { 2130968823, 2130969353, 2130969567 };
		// Twenty-four entries, all from the upper band, at positions 0 to 23. Positions 4 to 11
		// hold the eight consecutive values 2130969026 to 2130969033.
		STYLEABLE_A1 = new int[] { 2130968837, 2130968838, 2130968839,
				2130968910, 2130969026, 2130969027, 2130969028, 2130969029,
				2130969030, 2130969031, 2130969032, 2130969033, 2130969040,
				2130969102, 2130969373, 2130969557, 2130969559, 2130969632,
				2130969773, 2130969775, 2130969776, 2130969783, 2130969786,
				2130969789 };
		STYLEABLE_Z1 = new int[] { 2130969209, 2130969210 };
		STYLEABLE_c2 = new int[] { 16843173, 16843551, 16844359, 2130968662,
				2130969196 };
		STYLEABLE_d2 = new int[] { 16843015, 2130968743, 2130968753, 2130968754 };
		// Begins with the same thirteen lower-band values as STYLEABLE_h2. That array then inserts
		// 16843189 and 16843190, so from that point on the positions diverge: 16843551 is at
		// position 13 here but at position 15 there.
		STYLEABLE_e2 = new int[] { 16842948, 16842960, 16842972, 16842996,
				16842997, 16842999, 16843000, 16843001, 16843002, 16843039,
				16843040, 16843071, 16843072, 16843551, 16843552, 16843553,
				16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
				16843560, 16843701, 16843702, 16843770, 16843840, 2130968666,
				2130968667, 2130968701, 2130968702, 2130968703, 2130968774,
				2130968892, 2130968893, 2130968979, 2130969071, 2130969072,
				2130969073, 2130969074, 2130969075, 2130969076, 2130969077,
				2130969078, 2130969079, 2130969080, 2130969081, 2130969082,
				2130969083, 2130969085, 2130969086, 2130969087, 2130969088,
				2130969089, 2130969108, 2130969211, 2130969212, 2130969213,
				2130969214, 2130969215, 2130969216, 2130969217, 2130969218,
				2130969219, 2130969220, 2130969221, 2130969222, 2130969223,
				2130969224, 2130969225, 2130969226, 2130969227, 2130969228,
				2130969229, 2130969230, 2130969231, 2130969232, 2130969233,
				2130969234, 2130969235, 2130969236, 2130969237, 2130969238,
				2130969239, 2130969240, 2130969241, 2130969242, 2130969243,
				2130969244, 2130969245, 2130969246, 2130969247, 2130969248,
				2130969249, 2130969250, 2130969251, 2130969252, 2130969253,
				2130969254, 2130969255, 2130969256, 2130969258, 2130969259,
				2130969260, 2130969261, 2130969262, 2130969263, 2130969264,
				2130969265, 2130969266, 2130969269, 2130969274, 2130969449,
				2130969450, 2130969504, 2130969511, 2130969516, 2130969528,
				2130969529, 2130969530, 2130969813, 2130969815, 2130969817,
				2130969835 };
		// Shares long runs of upper-band values with STYLEABLE_e2 and STYLEABLE_h2. Its lower-band
		// prefix is different, though, so equal values generally sit at different positions in the
		// three arrays.
		STYLEABLE_f2 = new int[] { 16842948, 16842965, 16842966, 16842967,
				16842968, 16842969, 16842972, 16842996, 16842997, 16842998,
				16842999, 16843000, 16843001, 16843002, 16843039, 16843040,
				16843071, 16843072, 16843699, 16843700, 16843701, 16843702,
				16843840, 16844091, 16844092, 2130968701, 2130968702,
				2130968703, 2130968774, 2130968815, 2130968816, 2130968817,
				2130968818, 2130968819, 2130968889, 2130968892, 2130968893,
				2130969071, 2130969072, 2130969073, 2130969074, 2130969075,
				2130969076, 2130969077, 2130969078, 2130969079, 2130969080,
				2130969081, 2130969082, 2130969083, 2130969085, 2130969086,
				2130969087, 2130969088, 2130969089, 2130969108, 2130969203,
				2130969211, 2130969212, 2130969213, 2130969214, 2130969215,
				2130969216, 2130969217, 2130969218, 2130969219, 2130969220,
				2130969221, 2130969222, 2130969223, 2130969224, 2130969225,
				2130969226, 2130969227, 2130969228, 2130969229, 2130969230,
				2130969231, 2130969232, 2130969233, 2130969234, 2130969235,
				2130969236, 2130969237, 2130969238, 2130969239, 2130969240,
				2130969241, 2130969242, 2130969243, 2130969244, 2130969245,
				2130969246, 2130969247, 2130969248, 2130969249, 2130969250,
				2130969251, 2130969252, 2130969253, 2130969254, 2130969255,
				2130969256, 2130969258, 2130969259, 2130969260, 2130969261,
				2130969262, 2130969263, 2130969264, 2130969265, 2130969266,
				2130969269, 2130969270, 2130969274 };
		STYLEABLE_g2 = new int[] { 2130968895, 2130969515 };
		// Not the same as STYLEABLE_e2 even though most values match. This array has 16843189,
		// 16843190, 2130968888 and 2130968961, which e2 lacks, and lacks some of e2's values, such
		// as 2130969229 and 2130969813. No position can be assumed to carry over between them.
		STYLEABLE_h2 = new int[] { 16842948, 16842960, 16842972, 16842996,
				16842997, 16842999, 16843000, 16843001, 16843002, 16843039,
				16843040, 16843071, 16843072, 16843189, 16843190, 16843551,
				16843552, 16843553, 16843554, 16843555, 16843556, 16843557,
				16843558, 16843559, 16843560, 16843701, 16843702, 16843770,
				16843840, 2130968666, 2130968667, 2130968701, 2130968702,
				2130968703, 2130968774, 2130968888, 2130968892, 2130968893,
				2130968961, 2130968979, 2130969071, 2130969072, 2130969073,
				2130969074, 2130969075, 2130969076, 2130969077, 2130969078,
				2130969079, 2130969080, 2130969081, 2130969082, 2130969083,
				2130969085, 2130969086, 2130969087, 2130969088, 2130969089,
				2130969108, 2130969211, 2130969212, 2130969213, 2130969214,
				2130969215, 2130969216, 2130969217, 2130969218, 2130969219,
				2130969220, 2130969221, 2130969222, 2130969223, 2130969224,
				2130969225, 2130969226, 2130969227, 2130969228, 2130969230,
				2130969231, 2130969232, 2130969233, 2130969234, 2130969235,
				2130969236, 2130969237, 2130969238, 2130969239, 2130969240,
				2130969241, 2130969242, 2130969243, 2130969244, 2130969245,
				2130969246, 2130969247, 2130969248, 2130969249, 2130969250,
				2130969251, 2130969253, 2130969254, 2130969255, 2130969256,
				2130969258, 2130969259, 2130969260, 2130969261, 2130969262,
				2130969263, 2130969264, 2130969265, 2130969266, 2130969269,
				2130969274, 2130969449, 2130969450, 2130969504, 2130969511,
				2130969516, 2130969530, 2130969815, 2130969817 };
		STYLEABLE_i2 = new int[] { 2130969195, 2130969630 };
		STYLEABLE_j2 = new int[] { 16842931, 2130969206, 2130969207,
				2130969208, 2130969257, 2130969267, 2130969268 };
		STYLEABLE_k2 = new int[] { 2130968674, 2130968942, 2130968943,
				2130968944, 2130968945, 2130968946, 2130968947, 2130968949,
				2130968950, 2130968951, 2130969397 };
		STYLEABLE_l2 = new int[] { 2130968672, 2130968673, 2130968700,
				2130968845, 2130968984, 2130969105, 2130969604, 2130969752 };
		// The single entry 2130968999 appears in many arrays: at position 12 of STYLEABLE_a,
		// position 3 of STYLEABLE_k and position 1 of STYLEABLE_n2, among others. Its position is
		// therefore specific to each array.
		STYLEABLE_m2 = new int[] { 2130968999 };
		STYLEABLE_n2 = new int[] { 2130968836, 2130968999, 2130969034,
				2130969118, 2130969585, 2130969589 };
		// Two entries. Position 0 holds 2130968704, which is also the only entry of STYLEABLE_H2,
		// so position 0 reads the same id in both arrays.
		STYLEABLE_o2 = new int[] { 2130968704, 2130968705 };
		STYLEABLE_r2 = new int[] { 16842766, 2130968692, 2130968693, 2130968718,
				2130968999, 2130969013, 2130969048, 2130969049, 2130969118,
				2130969129, 2130969372, 2130969525, 2130969550, 2130969569,
				2130969577, 2130969585, 2130969825 };
		STYLEABLE_H2 = new int[] { 2130968704 };
		STYLEABLE_J2 = new int[] { 2130969185, 2130969281 };
		// Seven consecutive values from 2130969092 to 2130969098. The entry at position p is
		// 2130969092 + p for p from 0 to 6.
		STYLEABLE_M2 = new int[] { 2130969092, 2130969093, 2130969094,
				2130969095, 2130969096, 2130969097, 2130969098 };
		STYLEABLE_N2 = new int[] { 16844082, 16844083, 16844095, 16844143,
				16844144, 2130969090, 2130969099, 2130969100, 2130969101,
				2130969822 };
		STYLEABLE_O2 = new int[] { 16843017, 16843264, 2130969103 };
		// Three entries. STYLEABLE_T2 keeps the first and last of them and drops the middle one,
		// so 16842961 is at position 2 here but at position 1 there.
		STYLEABLE_S2 = new int[] { 16842755, 16842960, 16842961 };
		STYLEABLE_T2 = new int[] { 16842755, 16842961 };
		STYLEABLE_U2 = new int[] { 16843165, 16843166, 16843169, 16843170,
				16843171, 16843172, 16843265, 16843275, 16844048, 16844049,
				16844050, 16844051 };
		STYLEABLE_V2 = new int[] { 16843173, 16844052 };
		STYLEABLE_W2 = new int[] { 2130968664, 2130968715, 2130968737,
				2130968911, 2130968939, 2130969146, 2130969147, 2130969148,
				2130969149, 2130969487, 2130969552, 2130969553, 2130969554,
				2130969837 };
		// Its seven values equal positions 13 through 19 of STYLEABLE_U in the same order.
		// Position i here therefore matches position i + 13 there; for example, position 0 and U's
		// position 13 both hold 2130969322.
		STYLEABLE_X2 = new int[] { 2130969322, 2130969323, 2130969324,
				2130969489, 2130969491, 2130969492, 2130969495 };
		STYLEABLE_Y2 = new int[] { 16843551, 16843552, 16843553, 16843554,
				16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
				16843770, 16843840, 2130968941, 2130969104, 2130969449,
				2130969451, 2130969813, 2130969815, 2130969817 };
		// Twenty-one entries. It agrees with STYLEABLE_b3 at positions 0 to 15 and then shifts by
		// one value: position 16 holds 2130969839 here but 2130969838 in b3. Only this array
		// includes 2130969843, and only b3 includes 2130969838.
		STYLEABLE_Z2 = new int[] { 16843551, 16843554, 16843555, 16843556,
				16843557, 16843558, 16843559, 16843560, 16843770, 16843840,
				2130968941, 2130969104, 2130969449, 2130969451, 2130969815,
				2130969817, 2130969839, 2130969840, 2130969841, 2130969842,
				2130969843 };
		STYLEABLE_a3 = new int[] { 2130968941, 2130968979, 2130969104,
				2130969193, 2130969451, 2130969504, 2130969506, 2130969507,
				2130969508, 2130969509, 2130969598, 2130969815 };
		STYLEABLE_b3 = new int[] { 16843551, 16843554, 16843555, 16843556,
				16843557, 16843558, 16843559, 16843560, 16843770, 16843840,
				2130968941, 2130969104, 2130969449, 2130969451, 2130969815,
				2130969817, 2130969838, 2130969839, 2130969840, 2130969841,
				2130969842 };
		STYLEABLE_c3 = new int[] { 2130969104, 2130969451, 2130969452,
				2130969453, 2130969479, 2130969481, 2130969482, 2130969819,
				2130969820, 2130969821, 2130969832, 2130969833, 2130969834 };
		STYLEABLE_d3 = new int[] { 16842948, 16842996, 16842997, 16842999,
				16843000, 16843001, 16843002, 16843701, 16843702, 2130968701,
				2130968702, 2130968703, 2130968774, 2130968892, 2130968893,
				2130969108, 2130969211, 2130969212, 2130969213, 2130969214,
				2130969215, 2130969216, 2130969217, 2130969218, 2130969219,
				2130969220, 2130969221, 2130969222, 2130969223, 2130969224,
				2130969225, 2130969226, 2130969227, 2130969228, 2130969229,
				2130969230, 2130969231, 2130969232, 2130969233, 2130969234,
				2130969235, 2130969236, 2130969237, 2130969238, 2130969239,
				2130969240, 2130969241, 2130969242, 2130969243, 2130969244,
				2130969246, 2130969247, 2130969248, 2130969249, 2130969250,
				2130969251, 2130969252, 2130969253, 2130969254, 2130969255,
				2130969256, 2130969258, 2130969259, 2130969260, 2130969261,
				2130969262, 2130969263, 2130969264, 2130969265, 2130969266,
				2130969269, 2130969274, 2130969371, 2130969375, 2130969398,
				2130969402 };
		STYLEABLE_e3 = new int[] { 16842927, 16842948, 16843046, 16843047,
				16843048, 2130968966, 2130968971, 2130969393, 2130969584 };
		STYLEABLE_f3 = new int[] { 16842931, 16842996, 16842997, 16843137 };
		STYLEABLE_g3 = new int[] { 2130969150, 2130969154 };
		STYLEABLE_h3 = new int[] { 16843436, 16843437 };
		// Four consecutive values, 2130968685 to 2130968688, at positions 0 to 3.
		STYLEABLE_i3 = new int[] { 2130968685, 2130968686, 2130968687,
				2130968688 };
		// Six consecutive values; position p holds 2130969325 + p for p from 0 to 5.
		STYLEABLE_j3 = new int[] { 2130969325, 2130969326, 2130969327,
				2130969328, 2130969329, 2130969330 };
		STYLEABLE_k3 = new int[] { 16843296, 16843916, 2130969590, 2130969591,
				2130969592, 2130969593 };
		STYLEABLE_r3 = new int[] { 16842964, 16843191, 16843192, 16843193,
				16843194, 16843237, 2130968692, 2130968693, 2130968919,
				2130968999, 2130969130, 2130969132, 2130969133, 2130969134,
				2130969136, 2130969137, 2130969550, 2130969569, 2130969577,
				2130969633, 2130969634, 2130969788 };
		STYLEABLE_M3 = new int[] { 2130968779, 2130969566, 2130969596 };
		STYLEABLE_Q3 = new int[] { 16843277, 2130968952, 2130968953,
				2130968954, 2130968955, 2130969476, 2130969535, 2130969854,
				2130969855, 2130969856 };
		// Its first four values are the ones STYLEABLE_r3 holds at positions 1 to 4. For example,
		// 16843191 is at position 0 here and at position 1 there.
		STYLEABLE_Z3 = new int[] { 16843191, 16843192, 16843193, 16843194,
				2130969166, 2130969178, 2130969179, 2130969186, 2130969187,
				2130969191 };
		STYLEABLE_k4 = new int[] { 16843237, 2130968758, 2130968781, 2130968783,
				2130968784, 2130968785, 2130968786, 2130969550, 2130969569,
				2130969577, 2130969624, 2130969633, 2130969634 };
		STYLEABLE_l4 = new int[] { 16843015, 2130968743, 2130968745, 2130968747,
				2130968748, 2130968753, 2130968773, 2130968788, 2130969014,
				2130969020, 2130969826 };
		STYLEABLE_w4 = new int[] { 2130969625, 2130969626 };
		STYLEABLE_x4 = new int[] { 2130968967, 2130968969, 2130968970,
				2130968972, 2130969201 };
		STYLEABLE_y4 = new int[] { 2130968753, 2130969826 };
		// Two entries, 2130969569 at position 0 and 2130969577 at position 1. The same pair
		// appears in many other arrays at other positions, such as positions 20 and 21 of
		// STYLEABLE_U.
		STYLEABLE_B4 = new int[] { 2130969569, 2130969577 };
		STYLEABLE_E4 = new int[] { 2130969755, 2130969756, 2130969757,
				2130969806, 2130969807, 2130969808 };
		// Matches STYLEABLE_J4 at positions 1 and 2 (16844159 and 2130969280) but not at position
		// 0, where this array holds 16843958 and J4 holds 16842804.
		STYLEABLE_F4 = new int[] { 16843958, 16844159, 2130969280 };
		STYLEABLE_J4 = new int[] { 16842804, 16844159, 2130969280 };
		STYLEABLE_N4 = new int[] { 2130968824, 2130969194 };
		STYLEABLE_O4 = new int[] { 2130969300, 2130969302, 2130969470,
				2130969642, 2130969774 };
		STYLEABLE_P4 = new int[] { 16842766, 16842960, 16843156, 16843230,
				16843231, 16843232 };
		STYLEABLE_Q4 = new int[] { 16842754, 16842766, 16842960, 16843014,
				16843156, 16843230, 16843231, 16843233, 16843234, 16843235,
				16843236, 16843237, 16843375, 2130968591, 2130968611,
				2130968613, 2130968663, 2130968896, 2130969136, 2130969137,
				2130969478, 2130969582, 2130969796 };
		STYLEABLE_R4 = new int[] { 16842926, 16843052, 16843053, 16843054,
				16843055, 16843056, 16843057, 2130969524, 2130969635 };
		// Six consecutive values; position p holds 2130969403 + p for p from 0 to 5.
		STYLEABLE_S4 = new int[] { 2130969403, 2130969404, 2130969405,
				2130969406, 2130969407, 2130969408 };
		STYLEABLE_T4 = new int[] { 2130968666, 2130968667, 2130968979,
				2130969448, 2130969450, 2130969504, 2130969528, 2130969529,
				2130969530, 2130969815 };
		STYLEABLE_U4 = new int[] { 2130969480, 2130969483 };
		STYLEABLE_V4 = new int[] { 2130968670, 2130968940, 2130969203,
				2130969409, 2130969449, 2130969586 };
		STYLEABLE_W4 = new int[] { 2130968956, 2130969204 };
		STYLEABLE_X4 = new int[] { 2130969683, 2130969684, 2130969685 };
		STYLEABLE_Y4 = new int[] { 16843093, 16843097, 16843173, 2130969321,
				2130969569 };
		STYLEABLE_Z4 = new int[] { 2130968692, 2130968999, 2130969164,
				2130969165, 2130969170, 2130969171, 2130969175, 2130969176,
				2130969177, 2130969189, 2130969190, 2130969191, 2130969199,
				2130969394 };
		STYLEABLE_a5 = new int[] { 2130969111, 2130969173, 2130969396,
				2130969489, 2130969495 };
		// Thirty-five entries: four lower-band values at positions 0 to 3, then 31 upper-band
		// values. The last valid position is 34.
		STYLEABLE_b5 = new int[] { 16842931, 16842964, 16842973, 16843039,
				2130968721, 2130968969, 2130968970, 2130968990, 2130968999,
				2130969111, 2130969165, 2130969167, 2130969169, 2130969170,
				2130969171, 2130969172, 2130969177, 2130969178, 2130969179,
				2130969180, 2130969181, 2130969182, 2130969183, 2130969184,
				2130969188, 2130969191, 2130969192, 2130969394, 2130969569,
				2130969577, 2130969636, 2130969637, 2130969638, 2130969639,
				2130969797 };
		STYLEABLE_J5 = new int[] { 2130968821, 2130969682 };
		STYLEABLE_K5 = new int[] { 2130968675, 2130968976, 2130968977,
				2130968978, 2130969279, 2130969367, 2130969374, 2130969454,
				2130969474, 2130969485, 2130969551, 2130969608, 2130969609,
				2130969610, 2130969611, 2130969612, 2130969798, 2130969799,
				2130969800 };
		STYLEABLE_L5 = new int[] { 16843126, 16843465, 2130969486 };
		STYLEABLE_M5 = new int[] { 2130969621 };
		STYLEABLE_N5 = new int[] { 16842972, 16843551, 2130969245, 2130969449,
				2130969835 };
		STYLEABLE_O5 = new int[] { 2130969353 };
		STYLEABLE_Q5 = new int[] { 2130969400, 2130969827 };
		STYLEABLE_R5 = new int[] { 2130969488, 2130969494 };
		STYLEABLE_S5 = new int[] { 16842948, 16842987, 16842993, 2130969050,
				2130969051, 2130969052, 2130969053, 2130969054, 2130969205,
				2130969549, 2130969603, 2130969614 };
		STYLEABLE_T5 = new int[] { 2130969158 };
		STYLEABLE_V5 = new int[] { 2130968711 };
		STYLEABLE_X5 = new int[] { 16842970, 16843039, 16843296, 16843364,
				2130968826, 2130968887, 2130968957, 2130969107, 2130969140,
				2130969202, 2130969531, 2130969532, 2130969560, 2130969561,
				2130969640, 2130969649, 2130969836 };
		// Ten entries covering 2130968914 to 2130968924 without 2130968919. Position p holds
		// 2130968914 + p for p up to 4, and 2130968915 + p from position 5 on.
		STYLEABLE_Y5 = new int[] { 2130968914, 2130968915, 2130968916,
				2130968917, 2130968918, 2130968920, 2130968921, 2130968922,
				2130968923, 2130968924 };
		STYLEABLE_j6 = new int[] { 2130968903, 2130968904, 2130968905,
				2130968906, 2130968907, 2130968908, 2130968909, 2130969569,
				2130969577, 2130969633, 2130969634 };
		STYLEABLE_k6 = new int[] { 16842766, 16842788, 16843078, 16843486,
				16843487, 2130969109, 2130969110, 2130969197, 2130969198,
				2130969753, 2130969754, 2130969758, 2130969759, 2130969760,
				2130969764, 2130969765, 2130969766, 2130969770, 2130969802,
				2130969803, 2130969804, 2130969809 };
		STYLEABLE_l6 = new int[] { 2130969600, 2130969601, 2130969602 };
		STYLEABLE_m6 = new int[] { 16843039, 2130968612, 2130968668, 2130968689,
				2130968692, 2130968693, 2130968999, 2130969368, 2130969569,
				2130969577 };
		STYLEABLE_x6 = new int[] { 16842930, 16843126, 16843131, 16843362,
				2130969519 };
		STYLEABLE_y6 = new int[] { 16842960, 2130968894 };
		STYLEABLE_z6 = new int[] { 16843036, 16843156, 16843157, 16843158,
				16843532, 16843533 };
		STYLEABLE_A6 = new int[] { 16843161 };
		STYLEABLE_B6 = new int[] { 2130968958 };
		STYLEABLE_C6 = new int[] { 16843044, 16843045, 16843074, 2130969587,
				2130969607, 2130969650, 2130969651, 2130969653, 2130969761,
				2130969762, 2130969763, 2130969801, 2130969811, 2130969812 };
		// The single entry 2130969826 is also the last entry of STYLEABLE_l4, at position 10, and
		// of STYLEABLE_y4, at position 1.
		STYLEABLE_D6 = new int[] { 2130969826 };
		STYLEABLE_E6 = new int[] { 16842754, 16842994, 16843087 };
		// Twenty-six entries from 2130969654 to 2130969681, without 2130969676 and 2130969678.
		// Position p holds 2130969654 + p only up to p = 21. Position 22 holds 2130969677 and
		// positions 23 to 25 hold 2130969679 to 2130969681.
		STYLEABLE_F6 = new int[] { 2130969654, 2130969655, 2130969656,
				2130969657, 2130969658, 2130969659, 2130969660, 2130969661,
				2130969662, 2130969663, 2130969664, 2130969665, 2130969666,
				2130969667, 2130969668, 2130969669, 2130969670, 2130969671,
				2130969672, 2130969673, 2130969674, 2130969675, 2130969677,
				2130969679, 2130969680, 2130969681 };
		STYLEABLE_g7 = new int[] { 16842901, 16842902, 16842903, 16842904,
				16842906, 16842907, 16843105, 16843106, 16843107, 16843108,
				16843692, 16844165, 2130969091, 2130969100, 2130969686,
				2130969741 };
		STYLEABLE_u7 = new int[] { 2130969736 };
		// Sixty-seven entries, so positions 0 to 66 are valid. Its last valid position equals 66,
		// the largest position constant in the class. The first seven entries come from the lower
		// band.
		STYLEABLE_w7 = new int[] { 16842766, 16842906, 16843039, 16843071,
				16843088, 16843095, 16843098, 2130968726, 2130968727,
				2130968728, 2130968729, 2130968730, 2130968731, 2130968732,
				2130968733, 2130968734, 2130968735, 2130968736, 2130968925,
				2130968926, 2130968927, 2130968928, 2130968929, 2130968930,
				2130969005, 2130969006, 2130969007, 2130969008, 2130969009,
				2130969010, 2130969015, 2130969016, 2130969017, 2130969018,
				2130969019, 2130969021, 2130969022, 2130969025, 2130969113,
				2130969114, 2130969115, 2130969116, 2130969121, 2130969122,
				2130969123, 2130969124, 2130969499, 2130969500, 2130969501,
				2130969502, 2130969503, 2130969512, 2130969513, 2130969514,
				2130969521, 2130969522, 2130969523, 2130969569, 2130969577,
				2130969616, 2130969617, 2130969618, 2130969619, 2130969620,
				2130969646, 2130969647, 2130969648 };
		STYLEABLE_K8 = new int[] { 16842804, 2130969011, 2130969012 };
		// Thirty entries: two lower-band values at positions 0 and 1, then 28 upper-band values.
		// The last valid position is 29.
		STYLEABLE_O8 = new int[] { 16842927, 16843072, 2130968744, 2130968834,
				2130968835, 2130968897, 2130968898, 2130968899, 2130968900,
				2130968901, 2130968902, 2130969299, 2130969301, 2130969369,
				2130969394, 2130969468, 2130969469, 2130969519, 2130969641,
				2130969643, 2130969644, 2130969773, 2130969777, 2130969778,
				2130969779, 2130969780, 2130969781, 2130969782, 2130969784,
				2130969785 };
		STYLEABLE_P8 = new int[] { 16842804, 16842904, 16842965, 16842998,
				16843071, 16843072, 16843087, 2130968692 };
		STYLEABLE_Q8 = new int[] { 16843552, 16843553, 16843554, 16843555,
				16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
				16843840, 2130969813 };
		STYLEABLE_R8 = new int[] { 16842960, 2130968682, 2130968890,
				2130968891, 2130968994, 2130969204, 2130969446, 2130969504,
				2130969615, 2130969814, 2130969816 };
		STYLEABLE_S8 = new int[] { 2130968894, 2130969544, 2130969545,
				2130969546, 2130969547 };
		// Position 0 holds 16842752, the smallest value in any array of the class. The array has
		// five entries, at positions 0 to 4.
		STYLEABLE_T8 = new int[] { 16842752, 16842970, 2130969490, 2130969493,
				2130969751 };
		STYLEABLE_U8 = new int[] { 16842964, 2130968692, 2130968693 };
		// The single entry 16842948 is also position 0 of STYLEABLE_e2, STYLEABLE_f2,
		// STYLEABLE_h2, STYLEABLE_d3 and STYLEABLE_S5.
		STYLEABLE_V8 = new int[] { 16842948 };
		// Three lower-band entries at positions 0 to 2. This is the last assignment in the static
		// block, and once it completes, every array field holds its array.
		STYLEABLE_W8 = new int[] { 16842960, 16842994, 16842995 };
	}
}
