/*
 * Static number helpers: the largest, smallest and mean value of a double array, the last n
 * entries of an array, digit strings to Chinese numerals, BigDecimal rounding to a scale,
 * factorials and combinations, and random ints from one shared Random, including sets of distinct
 * random values.
 */
package cn.com.jalvevex.utils;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Random;

/**
 * 数学工具类
 */
public class MathUtils {

    private static final Random RANDOM = new Random();

    /**
     * <p>获取数组中的最大值，支持 double 数组</p>
     * @param nums
     * @return
     */
    public static double max(double[] nums){
        // nums[0] seeds the result, so an empty array throws ArrayIndexOutOfBoundsException and a
        // one-element array returns that element.
        double MAX = nums[0];
        for (int i = 1; i < nums.length; i++) {
            MAX = Math.max(MAX, nums[i]);
        }

        return MAX;

    }

    /**
     * <p>获取数组中的最小值，支持 double 数组</p>
     * @param nums
     * @return
     */
    public static double min(double[] nums){
        // Same seeding as max: an empty array throws, a single element is returned as is.
        double MIN = nums[0];
        for (int i = 1; i < nums.length; i++) {
            MIN = Math.min(MIN, nums[i]);
        }

        return MIN;

    }

    /**
     * <p>获取数组的平均值</p>
     * @param nums
     * @return
     */
    public static double avg(double[] nums){
        double avg = 0;
        for (int i = 0; i < nums.length; i++) {
            avg += nums[i];
        }
        // An empty array gives 0/0, which is NaN rather than an exception; [1, 2, 6] gives 9/3 =
        // 3.
        return avg / nums.length;
    }

    /**
     * <p>返回数组最后 n 个数</p>
     * @param nums
     * @param n
     * @return
     */
    public static double[] change(double[] nums, int n){
        // The array is reversed, then the first n reversed values are written back in reverse:
        // [1,2,3,4] with n=2 gives nums2 [4,3,2,1] and then [3,4], the last n in their original
        // order. n larger than the length throws; n of 0 returns an empty array.
        double[] nums2 = new double[nums.length];
        int _n = nums.length;
        for (int i = 0; i < nums.length; i++) {
            nums2[_n - 1 - i] = nums[i];
        }

        double[] nums3 = new double[n];
        for (int i = 0; i < n; i++) {
            nums3[n - 1 - i] = nums2[i];
        }
        return nums3;
    }

    /**
     * 将阿拉伯数字转换为对应的中文
     * @param num
     * @return
     */
    public static String transition(String num) {
        // str1 maps a digit's position to its unit (index 4 is 万, 8 is 亿), and str2 maps '1' to
        // '9' through cNum[y] - 49, since '1' has char code 49.
        String str1[] = { "", "十", "百", "千", "万", "十万", "百万", "千万","亿", "十亿" };
        String str2[] = { "一", "二", "三", "四", "五", "六", "七", "八", "九" };
        char[] cNum = num.toCharArray();
        int len = cNum.length;
        int x = len;
        int y = 0;
        String result = "";
        // Two-digit input: a leading '1' gives only 十, so "15" becomes 十五, "25" becomes 二十五 and
        // "20" becomes 二十.
        if (cNum.length == 2) {
            for (; x - 1 >= 0; x--, y++) {
                if (cNum[y] != '0') {
                    if (y == 0 && cNum[y] == '1') {
                        result += str1[x - 1];
                        System.out.print(str1[x - 1]);
                    } else {
                        result += str2[cNum[y] - 49] + str1[x - 1];
                        System.out.print(str2[cNum[y] - 49] + str1[x - 1]);
                    }
                }
            }
        } else {
            // Other lengths take the unit inside each four-digit group from (x-1)%4, and section
            // records a non-zero digit in the group so 万 or 亿 is appended once when the group
            // ends: "12345" gives 一, 万, 二千, 三百, 四十, 五, i.e. 一万二千三百四十五. Zero digits add nothing,
            // and every piece is also printed to standard output.
            boolean section = false;
            for (; x - 1 >= 0; x--, y++) {
                if (cNum[y] != '0') {
                    result += str2[cNum[y] - 49] + str1[(x - 1) % 4];
                    System.out.print(str2[cNum[y] - 49] + str1[(x - 1) % 4]);
                    section = true;
                }
                if (section && x - 1 > 0 && (x - 1) % 4 == 0) {
                    result += str1[x - 1];
                    System.out.print(str1[x - 1]);
                    section = false;
                }
            }
        }
        return result;

    }

    /**
     * <p>默认指定数的小数点进位规则为 {@link BigDecimal#ROUND_HALF_EVEN}</p>
     * @see #round(String, int, int)
     */
    public static String round(String n, int s){
        // 6 is the value of BigDecimal.ROUND_HALF_EVEN, so with s=2 "2.345" becomes "2.34" and
        // "2.355" becomes "2.36".
        return round(n, s, 6);
    }

    /**
     * <p>指定数的小数点进位规则，具体可查看{@link BigDecimal} 基本数据类型的 {@link BigDecimal#ROUND_UP} 字段</p>
     * @param str 要进行舍入的数字
     * @param s 要保留的小数位
     * @param round 小数点进位规则
     */
    public static String round(String str, int s, int round) {
        if (s < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        // Built from the string rather than a double, so "0.1" is held exactly; a non-numeric
        // string throws NumberFormatException.
        BigDecimal b = new BigDecimal(str);
        return b.setScale(s, round).toString();
    }

    /**
     * 阶乘
     * @param number 要算的数字 （小于12）
     * @return
     */
    public static int factorialLoop(int number) {
        // Inputs of 12 or more throw, negatives return -1, and 0 and 1 return 1; otherwise the
        // loop multiplies down, e.g. 5 gives 5·4·3·2·1 = 120.
        int FACTORIAL_MAX = 12;
        if (number >= FACTORIAL_MAX) {
            throw new IllegalArgumentException("数字必须小于12！");
        }
        if (number < 0) {
            return -1;
        }
        if (number == 0 || number == 1) {
            return 1;
        } else {
            int result = 1;
            for (int i = number; i > 0; i--) {
                result = result * i;
            }
            return result;
        }
    }

    /**
     * 阶乘
     * @param number 要算的数字
     * @return
     */
    public static BigDecimal factorial(BigDecimal number) {
        BigDecimal one = BigDecimal.valueOf(1);
        BigDecimal two = BigDecimal.valueOf(2);
        BigDecimal sum = BigDecimal.valueOf(1);
        // Two factors are taken per pass and the number steps down by 2: 5 gives 1·(5·4) = 20,
        // then 20·(3·2) = 120 and stops at 1; 4 gives 12, then 24 and stops at 0. Inputs of 1 or
        // less return 1.
        while (number.compareTo(one) > 0) {
            sum = sum.multiply(number.multiply(number.subtract(one)));
            number = number.subtract(two);
        }
        return sum;
    }


    /**
     *  排列组合
     * @param n 总共
     * @param m 中取
     * @return
     */
    public static int combination(int n, int m) {
        // m above n gives 0 and m equal to n or 0 gives 1; otherwise n!/(m!(n-m)!) is computed in
        // BigDecimal, e.g. n=5, m=2 gives 120/(2·6) = 10, and intValue keeps only the low 32 bits
        // of a larger result.
        if (m > n) {
            return 0;
        }
        if (m == n || m == 0) {
            return 1;
        }
        BigDecimal bigN = new BigDecimal(n);
        BigDecimal bigM = new BigDecimal(m);
        BigDecimal bigNSubM = new BigDecimal(n - m);
        BigDecimal denominator = factorial(bigM).multiply(factorial(bigNSubM));
        BigDecimal numerator = factorial(bigN);
        return numerator.divide(denominator).intValue();
    }


    /**
     * 获取[0,2] 的随机数
     * @return
     */
    public static int random0end2(){
        // The upper bound is exclusive, so getRandom(3) returns 0, 1 or 2.
        return  getRandom(3);
    }


    /**
     *获取[0,3] 的随机数
     * @return
     */
    public static int random0end4(){
        return  getRandom(4);
    }

    /**
     *获取[0,8] 的随机数
     * @return
     */
    public static int random0end9(){
        return  getRandom(9);
    }

    /**
     * 某个范围的随机数
     * @param bound
     * @return
     */
    public static int getRandom(int bound) {
        return getRandom(0, bound);
    }

    /**
     * 某个范围的随机数
     * @param min
     * @param max
     * @return
     */
    public static int getRandom(int min, int max) {
        // The result lies in [min, max), e.g. (5, 8) gives 5, 6 or 7; min above max returns 0 and
        // min equal to max returns min, so getRandom(0) or a negative bound gives 0.
        if (min > max) {
            return 0;
        }
        if (min == max) {
            return min;
        }
        return min + RANDOM.nextInt(max - min);
    }

    /**
     * 生成不重复的随机数 （range 范围内生成 count 个不重复的数）
     * @param range 范围
     * @param count 要生成的个数
     * @return
     */
    public static HashSet<Integer> getTotalRandomNumber(int range, int count){
        // Draws from [0, range) until the set holds count distinct values; count must be between 1
        // and range, otherwise the size never equals count and the loop does not end.
        HashSet<Integer> hashSet = new HashSet<>();
        do {
            int we = MathUtils.getRandom(range);
            hashSet.add(we);

        }while (hashSet.size()!= count);

        return hashSet;

    }


    /**
     * 从一个范围取一定数量的数，同时过滤掉指定的数字
     * @param range
     * @param count
     * @param filter
     * @return
     */
    public static HashSet<Integer> getTotalRandomNumberAndFilter(int range, int count, int... filter){

        // Filter values enter the set first, so a draw equal to one of them does not grow it;
        // drawing continues until count other values sit beside them, and the filter values are
        // then removed. With range 5, count 2 and filter 0, 1, the set may grow to {0,1,3,4} and
        // {3,4} is returned. Filter values must be distinct and inside the range, and count plus
        // their number must not exceed range.
        HashSet<Integer> hashSet = new HashSet<>();

        //添加到set集合中，因为已经被set集合过滤了，然后后面再取差集
        for (int whichNumber : filter) {
            hashSet.add(whichNumber);
        }

        int length = count +filter.length;

        do {

            int we = MathUtils.getRandom(range);
            hashSet.add(we);

        }while (hashSet.size()!= length);

        for (int i = 0; i < filter.length; i++) {
            hashSet.remove(filter[i]);
        }


        return hashSet;

    }

}
