/*
 * Integer share-type codes; only 1, 2, 6, 7, 9 and 10 are defined, as plain ints.
 */
package app.constants;

public class ShareMediaIds {

    public static final int shareTypeOne = 1;
    public static final int shareTypeTwo = 2;
    public static final int shareTypeSix = 6;
    public static final int shareTypeSeven = 7;
    public static final int shareTypeNine = 9;
    public static final int shareTypeTen = 10;
}
