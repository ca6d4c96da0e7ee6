/*
 * Holds a table of integer id arrays and integer positions into them, all as public static fields
 * of one nested holder class, with no methods. A reader takes one array and one position field and
 * looks up array[position]. Nothing here ties a given position field to a given array, so each
 * reader must pick the right pair. Every field is non-final, so the values set at class
 * initialization hold until some code assigns new ones, and every reader then sees the change.
 */
package util.codec;

/**
 * Contains only the nested StyleableAttrs class. It declares no constructor, so Java supplies a
 * public no-argument one, and being final it cannot be subclassed.
 */
public final class ResourceIds2 {

    /* Styleable attribute id arrays and the indices into them. */
    public static final class StyleableAttrs {
        /**
         * Each attrIndex value is zero-based, so it is valid only when it is at least 0 and below
         * the length of the array it is used with. For example, 5 fits the 6-entry styleablew but
         * would overrun the 4-entry styleableP.
         */
        public static int attrIndexA = 5;
        public static int attrIndexC = 2;
        public static int attrIndexD = 3;
        /**
         * Fields with no initializer, like this one, hold Java's default int value 0 after class
         * initialization, which selects the first entry of whatever array they are used with.
         */
        public static int attrIndexF;
        public static int attrIndexG = 1;
        public static int attrIndexH;
        public static int attrIndexI = 1;
        public static int attrIndexJ = 5;
        public static int attrIndexK = 6;
        public static int attrIndexL = 3;
        public static int attrIndexM = 2;
        public static int attrIndexN = 4;
        public static int attrIndexO = 2;
        public static int attrIndexQ = 7;
        public static int attrIndexR = 3;
        public static int attrIndexS = 1;
        public static int attrIndexT = 2;
        public static int attrIndexV = 3;
        public static int attrIndexW;
        public static int attrIndexX = 1;
        public static int attrIndexY = 3;
        public static int attrIndexZ = 4;
        public static int attrIndexa;
        /**
         * Values from 114 to 124 can only address styleableay, the one array here with more than
         * 30 entries. It holds 125 ids, so 124 is its last position.
         */
        public static int attrIndexaA = 114;
        public static int attrIndexaB = 1;
        public static int attrIndexaC = 116;
        public static int attrIndexaD = 119;
        public static int attrIndexaE = 118;
        public static int attrIndexaF = 117;
        public static int attrIndexaG = 115;
        public static int attrIndexaH = 122;
        /**
         * At 124, attrIndexaI is the highest value in this class. Raising it, or removing even one
         * entry from styleableay, makes the lookup throw ArrayIndexOutOfBoundsException.
         */
        public static int attrIndexaI = 124;
        public static int attrIndexaJ = 121;
        public static int attrIndexaK = 123;
        public static int attrIndexaL = 120;
        public static int attrIndexaM;
        public static int attrIndexaO = 1;
        public static int attrIndexaQ;
        public static int attrIndexaR = 3;
        public static int attrIndexaS = 2;
        public static int attrIndexaT = 1;
        public static int attrIndexaU;
        public static int attrIndexaW = 6;
        public static int attrIndexaX = 3;
        public static int attrIndexaY = 2;
        public static int attrIndexaZ = 5;
        public static int attrIndexab = 6;
        public static int attrIndexac = 2;
        public static int attrIndexad = 1;
        public static int attrIndexaf;
        public static int attrIndexag = 5;
        public static int attrIndexah = 1;
        public static int attrIndexai = 4;
        public static int attrIndexaj = 6;
        public static int attrIndexak = 3;
        public static int attrIndexal = 5;
        public static int attrIndexam = 2;
        /**
         * The fields run in name order rather than value order, so neighbours can point at
         * unrelated positions. Here the an to aw run covers 7 to 18 in mixed order.
         */
        public static int attrIndexan = 8;
        public static int attrIndexao = 11;
        public static int attrIndexap = 9;
        public static int attrIndexaq = 10;
        public static int attrIndexar = 7;
        public static int attrIndexas = 17;
        public static int attrIndexat = 13;
        public static int attrIndexau = 18;
        public static int attrIndexav = 14;
        public static int attrIndexaw = 12;
        public static int attrIndexax;
        /**
         * A value of 84, like the 114 to 124 group, is beyond every array length except
         * styleableay's 125.
         */
        public static int attrIndexaz = 84;
        public static int attrIndexbA = 15;
        public static int attrIndexbB = 16;
        public static int attrIndexbC = 9;
        public static int attrIndexbD = 14;
        public static int attrIndexbE = 13;
        public static int attrIndexbF;
        public static int attrIndexbG = 2;
        public static int attrIndexbH = 1;
        public static int attrIndexbI = 11;
        public static int attrIndexbJ = 3;
        public static int attrIndexbK = 10;
        public static int attrIndexbL = 5;
        public static int attrIndexbM = 7;
        public static int attrIndexbN = 12;
        public static int attrIndexbO = 6;
        public static int attrIndexbP = 18;
        public static int attrIndexbQ = 8;
        public static int attrIndexbR = 17;
        public static int attrIndexbS = 19;
        public static int attrIndexbT = 4;
        /**
         * 22 is the last position of the 23-entry styleableby, with bX at 20 and bY at 21 just
         * below it. Of the arrays here, only styleableb (29), styleableby (23), styleablecO (30)
         * and styleableay (125) are long enough for these values.
         */
        public static int attrIndexbU = 22;
        public static int attrIndexbW = 5;
        public static int attrIndexbX = 20;
        public static int attrIndexbY = 21;
        public static int attrIndexbZ = 8;
        public static int attrIndexba = 4;
        public static int attrIndexbc = 7;
        public static int attrIndexbe;
        public static int attrIndexbf = 3;
        public static int attrIndexbg = 2;
        public static int attrIndexbh = 1;
        public static int attrIndexbi = 3;
        public static int attrIndexbj;
        public static int attrIndexbk = 4;
        public static int attrIndexbl = 8;
        public static int attrIndexbn = 5;
        public static int attrIndexbo = 7;
        public static int attrIndexbp = 6;
        public static int attrIndexbr = 1;
        public static int attrIndexbs;
        public static int attrIndexbt = 5;
        public static int attrIndexbu;
        public static int attrIndexbv = 2;
        public static int attrIndexbw = 4;
        public static int attrIndexbx = 1;
        public static int attrIndexbz = 3;
        /**
         * 16 is the last position of the 17-entry styleablecf. styleablecF has only 16 entries, so
         * the same value would overrun it by one; the paired array must be chosen by its exact
         * name, including case.
         */
        public static int attrIndexcA = 16;
        public static int attrIndexcC = 15;
        public static int attrIndexcD = 2;
        public static int attrIndexcE = 4;
        public static int attrIndexcG = 10;
        public static int attrIndexcH = 1;
        public static int attrIndexcI = 1;
        public static int attrIndexcJ;
        public static int attrIndexcK = 12;
        public static int attrIndexcL = 11;
        public static int attrIndexcM = 2;
        public static int attrIndexcN = 13;
        public static int attrIndexcP = 14;
        public static int attrIndexcQ = 15;
        public static int attrIndexcR;
        public static int attrIndexcS = 6;
        public static int attrIndexcT = 5;
        public static int attrIndexcU = 3;
        public static int attrIndexcV = 2;
        public static int attrIndexcW = 4;
        public static int attrIndexcX = 7;
        public static int attrIndexcY = 8;
        public static int attrIndexcZ = 11;
        public static int attrIndexca;
        public static int attrIndexcc = 7;
        public static int attrIndexcd = 1;
        public static int attrIndexce = 1;
        public static int attrIndexch;
        public static int attrIndexci = 2;
        public static int attrIndexcj = 1;
        public static int attrIndexck;
        public static int attrIndexcl = 4;
        public static int attrIndexcm = 2;
        public static int attrIndexcn = 3;
        public static int attrIndexco = 9;
        public static int attrIndexcp = 6;
        public static int attrIndexcq = 5;
        public static int attrIndexcr = 8;
        public static int attrIndexcs = 7;
        public static int attrIndexct = 14;
        public static int attrIndexcu = 11;
        public static int attrIndexcv = 12;
        public static int attrIndexcw = 10;
        public static int attrIndexcx = 13;
        public static int attrIndexcy = 3;
        public static int attrIndexcz;
        public static int attrIndexd;
        public static int attrIndexdA = 1;
        public static int attrIndexdB = 1;
        public static int attrIndexdD = 2;
        public static int attrIndexdE;
        public static int attrIndexdF = 4;
        /**
         * The da to dv run spans 9 to 29. Position 29 needs 30 entries, which only styleablecO and
         * styleableay provide, because styleableb's last position is 28.
         */
        public static int attrIndexda = 10;
        public static int attrIndexdb = 9;
        public static int attrIndexdc = 13;
        public static int attrIndexdd = 16;
        public static int attrIndexde = 14;
        public static int attrIndexdf = 12;
        public static int attrIndexdg = 15;
        public static int attrIndexdh = 18;
        public static int attrIndexdi = 17;
        public static int attrIndexdj = 21;
        public static int attrIndexdk = 19;
        public static int attrIndexdl = 20;
        public static int attrIndexdm = 23;
        public static int attrIndexdn = 26;
        public static int attrIndexdo = 22;
        public static int attrIndexdp = 25;
        public static int attrIndexdq = 24;
        public static int attrIndexdr = 29;
        public static int attrIndexdu = 28;
        public static int attrIndexdv = 27;
        public static int attrIndexdw;
        public static int attrIndexdx = 2;
        public static int attrIndexdz;
        public static int attrIndexe = 1;
        public static int attrIndexf = 3;
        public static int attrIndexg = 10;
        public static int attrIndexh = 2;
        public static int attrIndexi = 7;
        public static int attrIndexj = 9;
        public static int attrIndexk = 13;
        public static int attrIndexl = 17;
        public static int attrIndexm = 14;
        public static int attrIndexn = 12;
        public static int attrIndexo = 15;
        public static int attrIndexp = 22;
        public static int attrIndexq = 26;
        public static int attrIndexr = 27;
        public static int attrIndexs = 25;
        public static int attrIndext = 20;
        public static int attrIndexv = 28;
        public static int attrIndexx;
        public static int attrIndexy;
        public static int attrIndexz = 4;
        /**
         * Every array in this class is in strictly ascending numeric order with no repeated id.
         * Inserting an id moves each later id up one position, so every index field used with that
         * array that points at or past the insertion must grow by one, or reads return a
         * neighbouring id.
         */
        public static int[] styleableb = {2130903089, 2130903090, 2130903091, 2130903199, 2130903200, 2130903201, 2130903202,
                2130903203, 2130903204, 2130903218, 2130903223, 2130903224, 2130903243, 2130903287, 2130903292,
                2130903297, 2130903298, 2130903300, 2130903312, 2130903322, 2130903412, 2130903424, 2130903443,
                2130903447, 2130903448, 2130903497, 2130903500, 2130903570, 2130903580};
        /**
         * A single-entry array like this one accepts only position 0, which is also the default of
         * any uninitialized index field.
         */
        public static int[] styleablec = {16842931};
        public static int[] styleableu = {16843071};
        /**
         * One id can sit in several arrays at different positions. 2130903089 is at position 0
         * both here and in styleableb, while 2130903287 is at 3 here but at 13 in styleableb.
         */
        public static int[] styleablew = {2130903089, 2130903090, 2130903176, 2130903287, 2130903500, 2130903580};
        public static int[] styleableB = {2130903249, 2130903313};
        /**
         * Holds 8 ids, so positions 0 to 7 are valid here.
         */
        public static int[] styleableE = {16842994, 2130903125, 2130903126, 2130903401, 2130903402, 2130903421, 2130903473,
                2130903474};
        public static int[] styleableP = {16843033, 2130903484, 2130903568, 2130903569};
        public static int[] styleableU = {16843074, 2130903565, 2130903566, 2130903567};
        public static int[] styleableaa = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
        /**
         * Holds 21 ids, positions 0 to 20. Ids 2130903272, 2130903281, 2130903532 and 2130903558
         * sit at 15, 16, 19 and 20 here but at 12 to 15 in styleablecF, so one index value cannot
         * serve both arrays.
         */
        public static int[] styleableae = {16842804, 2130903084, 2130903085, 2130903086, 2130903087, 2130903088, 2130903228,
                2130903229, 2130903230, 2130903231, 2130903233, 2130903234, 2130903235, 2130903236, 2130903269,
                2130903272, 2130903281, 2130903331, 2130903395, 2130903532, 2130903558};
        /**
         * The 125 ids are laid out as 7 on the first line, 8 on each of the next fourteen lines
         * and 6 on the last. That gives 7 + 112 + 6 = 125, so the highest valid position is 124.
         */
        public static int[] styleableay = {16842839, 16842926, 2130903040, 2130903041, 2130903042, 2130903043, 2130903044,
                2130903045, 2130903046, 2130903047, 2130903048, 2130903049, 2130903050, 2130903051, 2130903052,
                2130903054, 2130903055, 2130903056, 2130903057, 2130903058, 2130903059, 2130903060, 2130903061,
                2130903062, 2130903063, 2130903064, 2130903065, 2130903066, 2130903067, 2130903068, 2130903069,
                2130903070, 2130903073, 2130903074, 2130903075, 2130903076, 2130903077, 2130903083, 2130903104,
                2130903118, 2130903119, 2130903120, 2130903121, 2130903122, 2130903128, 2130903129, 2130903140,
                2130903145, 2130903182, 2130903183, 2130903184, 2130903185, 2130903186, 2130903187, 2130903188,
                2130903189, 2130903190, 2130903193, 2130903211, 2130903220, 2130903221, 2130903222, 2130903225,
                2130903227, 2130903238, 2130903239, 2130903240, 2130903241, 2130903242, 2130903297, 2130903311,
                2130903397, 2130903398, 2130903399, 2130903400, 2130903403, 2130903404, 2130903405, 2130903406,
                2130903407, 2130903408, 2130903409, 2130903410, 2130903411, 2130903434, 2130903435, 2130903436,
                2130903442, 2130903444, 2130903452, 2130903453, 2130903454, 2130903455, 2130903464, 2130903465,
                2130903466, 2130903467, 2130903481, 2130903482, 2130903504, 2130903543, 2130903544, 2130903545,
                2130903546, 2130903548, 2130903549, 2130903550, 2130903551, 2130903554, 2130903555, 2130903582,
                2130903583, 2130903584, 2130903585, 2130903592, 2130903594, 2130903595, 2130903596, 2130903597,
                2130903598, 2130903599, 2130903600, 2130903601, 2130903602, 2130903603};
        public static int[] styleableaN = {2130903078};
        public static int[] styleableaP = {16843015, 2130903123, 2130903130, 2130903131};
        public static int[] styleableaV = {2130903081, 2130903082, 2130903094, 2130903181, 2130903232, 2130903284, 2130903480,
                2130903561};
        public static int[] styleablebb = {16842927, 16842948, 16843046, 16843047, 16843048, 2130903224, 2130903226, 2130903419,
                2130903470};
        public static int[] styleablebd = {16842931, 16842996, 16842997, 16843137};
        public static int[] styleablebm = {16843436, 16843437};
        public static int[] styleablebq = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        /**
         * Holds 23 ids. The 13 smaller values come first, and position 22, the last, holds
         * 2130903586.
         */
        public static int[] styleableby = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233,
                16843234, 16843235, 16843236, 16843237, 16843375, 2130903053, 2130903071, 2130903072, 2130903080,
                2130903198, 2130903306, 2130903307, 2130903428, 2130903469, 2130903586};
        public static int[] styleablebV = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130903445,
                2130903495};
        public static int[] styleablecb = {16843126, 16843465, 2130903429};
        public static int[] styleablecg = {2130903430, 2130903433};
        public static int[] styleablecf = {16842970, 16843039, 16843296, 16843364, 2130903169, 2130903194, 2130903219,
                2130903285, 2130903308, 2130903332, 2130903449, 2130903450, 2130903462, 2130903463, 2130903496,
                2130903501, 2130903593};
        public static int[] styleablecB = {16842930, 16843126, 16843131, 16843362, 2130903443};
        /**
         * Holds 16 ids, positions 0 to 15, which is one fewer than styleablecf above despite the
         * near-identical name.
         */
        public static int[] styleablecF = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106,
                16843107, 16843108, 16843692, 16844165, 2130903272, 2130903281, 2130903532, 2130903558};
        /**
         * Holds 30 ids on four lines of 7, 8, 8 and 7, so 29 is the highest valid position. That
         * is one beyond the 29-entry styleableb, which shares several of these ids.
         */
        public static int[] styleablecO = {16842927, 16843072, 2130903124, 2130903177, 2130903178, 2130903199, 2130903200,
                2130903201, 2130903202, 2130903203, 2130903204, 2130903412, 2130903413, 2130903417, 2130903420,
                2130903422, 2130903423, 2130903443, 2130903497, 2130903498, 2130903499, 2130903570, 2130903572,
                2130903573, 2130903574, 2130903575, 2130903576, 2130903577, 2130903578, 2130903579};
        public static int[] styleabledt = {16842752, 16842970, 2130903431, 2130903432, 2130903560};
        public static int[] styleableds = {16842964, 2130903092, 2130903093};
        /**
         * Holds three ids, so only positions 0 to 2 apply. Like every array here, any caller can
         * change its contents in place, because the field is neither final nor wrapped by an
         * accessor.
         */
        public static int[] styleabledy = {16842960, 16842994, 16842995};
    }
}
