/*
 * Static helpers for lottery trend charts. getLotteryConfig maps each LotteryType to a newly built
 * TrendInfo with its code, name, numeric settings, optional icon and chart options. The lookups
 * for name, code, column count, issue count, number count and code-to-type read through it.
 * getPlayDescription returns the explanatory text for a chart type, and small number helpers
 * format two-digit labels and test odd and prime values. buildHitMatrix and buildDiffMatrix turn
 * the last rows of a draw matrix into color matrices, marking numbers that form runs of three
 * across, down or diagonally through the draws, or equal steps down a column. The only shared
 * state is the lazily created singleton with its lock and context; the static methods keep nothing
 * between calls and need no call order.
 */
package com.pelmebex.common.trend;

import android.content.Context;

import com.pelmebex.core.R;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 历史走势配置类
 */
public class TrendHelper {

    /**
     * Created lazily by getInstance. None of the static helpers below read it, so they work
     * without any instance existing.
     */
    private static TrendHelper instance;
    /**
     * Serializes the creation step in getInstance, so threads racing on the first call build only
     * one helper through that path.
     */
    private static Lock lock = new ReentrantLock();
    /**
     * Holds the context given by whichever call created the instance.
     */
    private Context context;

    /**
     * The outer null check skips locking once the instance exists. The second check under the lock
     * stops two threads that both saw null from each building a helper. Only the first caller's
     * context is stored; contexts passed on later calls are ignored.
     */
    public static TrendHelper getInstance(Context context) {
        if (instance == null) {
            try {
                lock.lock();
                if (instance == null)
                    instance = new TrendHelper(context);
            } finally {
                lock.unlock();
            }
        }
        return instance;
    }

    /**
     * Public, so helpers can also be built directly outside the singleton path. It does nothing
     * but store the context.
     */
    public TrendHelper(Context context) {
        this.context = context;
    }

    /**
     * 获取默认的页面标题
     */
    public static String getDefaultTitle() {
        // Reads the currently selected type from TrendSettings and resolves its display name. The
        // selected type needs a configuration, because getLotteryConfig returns null for UNKNOW
        // and getLotteryName reads a field of the result.
        return getLotteryName(TrendSettings.getInstance().getLotteryType());
    }

    /**
     * 格式化双位数字
     */
    public static String formatTwoDigits(int number) {
        // Cases in order: 10 and above print as is (12 -> "12"); 1 to 9 get a leading zero (7 ->
        // "07"); 0 becomes "00"; -1 to -9 keep the minus sign before the padded digit (-3 ->
        // "-03"); -10 and below print as is (-12 -> "-12").
        return number >= 10 ? (number + "") : number > 0 ? ("0" + number) : number == 0 ? "00" : number < 0 && number > -10 ? ("-0" + (0 - number)) : (number + "");
    }

    /**
     * 获取彩种的名称
     *
     * @return 彩种名称
     */
    public static String getLotteryName(LotteryType lotteryType) {
        // Throws if the type has no configuration, since the name field is read from the returned
        // TrendInfo without a null check.
        return getLotteryConfig(lotteryType).name;
    }

    /**
     * 获取图表类型的说明
     *
     * @param chartType 图表类型
     * @return 图表类型的说明
     */
    public static String getPlayDescription(ChartType chartType) {
        // Starts empty, so UNKNOW and any chart type not matched below both return an empty string
        // rather than null.
        String playDescription = "";
        if (chartType == ChartType.UNKNOW) {
            playDescription = "";
        } else if (chartType == ChartType.WINNUMDISTRIBUTION) {
            // Each text opens with a summary sentence, then lists term and definition pairs, the
            // term and its definition split by one newline and pairs split by a blank line.
            playDescription = "指的是期号和相应的开奖号码处在可选号码中的基本位置。\n\n红球显示红色, 蓝球显示蓝色, 连号显示棕红色";
        } else if (chartType == ChartType.ODDEVEN) {
            playDescription = "指的是开奖号码、红球和值、红球均值等等数值的奇偶分布。\n\n奇数:\n不能被2整除的数字, 如: 1、3、5、7等等\n\n偶数:\n能被2整除的数字, 如: 0、2、4、6等等";
        } else if (chartType == ChartType.PRIMEPAY) {
            playDescription = "指的是开奖号码、红球和值、红球均值等等数值的质合分布。\n\n质数:\n只能被1和该数字自身整除的数字, 如: 2、3、5、7、11、13等等\n\n合数:\n除了奇数的数字, 如: 4、6、8、9、10等等";
        } else if (chartType == ChartType.NUM_N_SYNTHESIZE) {
            playDescription = "指的是开奖号码的各个号码的大小、奇偶、质合的分布。\n\n小号:\n小于最大可选号码的一半的号码\n\n大号:\n大于等于最大可选号码的一半的号码\n\n奇数:\n不能被2整除的数字, 如: 1、3、5、7等等\n\n偶数:\n能被2整除的数字, 如: 0、2、4、6等等\n\n质数:\n只能被1和该数字自身整除的数字, 如: 2、3、5、7、11、13等等\n\n合数:\n除了奇数的数字, 如: 4、6、8、9、10等等";
        } else if (chartType == ChartType.RED_AC) {
            playDescription = "指的是开奖号码的红球的AC值的奇偶、质合分布。\n\nAC值:\n将开奖号码的各个红球两两想减,得到n个不同的数值,用此数值减去红球的个数, 再减去1, 就得到AC值\n\nAC值在一定程度上反映了号码的离散性, 是世界著名彩票专家和数学家诺伯特·海奇和汉斯·里德威尔所提出的\n\n奇数:\n不能被2整除的数字, 如: 1、3、5、7等等\n\n偶数:\n能被2整除的数字, 如: 0、2、4、6等等\n\n质数:\n只能被1和该数字自身整除的数字, 如: 2、3、5、7、11、13等等\n\n合数:\n除了奇数的数字, 如: 4、6、8、9、10等等";
        } else if (chartType == ChartType.RED_AND_SYNTHESIZE) {
            playDescription = "指的是开奖号码的所有红球的和值分布。\n\n和值:\n将开奖号码的各个红球相加的数值\n\n奇数:\n不能被2整除的数字, 如: 1、3、5、7等等\n\n偶数:\n能被2整除的数字, 如: 0、2、4、6等等\n\n质数:\n只能被1和该数字自身整除的数字, 如: 2、3、5、7、11、13等等\n\n合数:\n除了奇数的数字, 如: 4、6、8、9、10等等";
        } else if (chartType == ChartType.NUM012) {
            playDescription = "指的是各个开奖号码取余3得到余0、余1、余2三个路径的走势。\n\n红球显示红色, 蓝球显示蓝色";
        } else if (chartType == ChartType.BLUE_SYNTHESIZE) {
            playDescription = "指的是开奖号码的蓝色号码的大小、奇偶、质合的分布。\n\n小号:\n小于最大可选号码的一半的号码\n\n大号:\n大于等于最大可选号码的一半的号码\n\n奇数:\n不能被2整除的数字, 如: 1、3、5、7等等\n\n偶数:\n能被2整除的数字, 如: 0、2、4、6等等\n\n质数:\n只能被1和该数字自身整除的数字, 如: 2、3、5、7、11、13等等\n\n合数:\n除了奇数的数字, 如: 4、6、8、9、10等等\n\n红蓝冷热:\n本期的开奖号码中, 红球与蓝球是否重号, 重号则代表热, 不重号则代表冷\n\n蓝中上红:\n上一期开奖号码的红球在本期开奖号码的蓝球中出现, 则代表热\n\n四区间:\n最大可选号码除以4得到的一、二、三、四个区间";
        } else if (chartType == ChartType.SPAN_SYNTHESIZE) {
            playDescription = "指的是开奖号码的红球号码的跨度的奇偶、质合分布。\n\n跨度:\n最大号码减去最小号码的差值\n\n奇数:\n不能被2整除的数字, 如: 1、3、5、7等等\n\n偶数:\n能被2整除的数字, 如: 0、2、4、6等等\n\n质数:\n只能被1和该数字自身整除的数字, 如: 2、3、5、7、11、13等等\n\n合数:\n除了奇数的数字, 如: 4、6、8、9、10等等";
        } else if (chartType == ChartType.RED_THREE_REGION) {
            playDescription = "指的是红球各个号码分别分布在第一、二、三区间的走势。\n\n三分区:\n从最小号码到最大号码平均分成小、中、大三个区间\n\n三区比:\n三个区间的各个区间所含有的中奖号码的个数的比值";
        } else if (chartType == ChartType.RED_FIVE_REGION) {
            playDescription = "指的是红球各个号码分别分布在第一、二、三、四、五区间的走势。\n\n五分区:\n从最小号码到最大号码平均分成一、二、三、四、五共五个区间\n\n五区比:\n五个区间的各个区间所含有的中奖号码的个数的比值";
        } else if (chartType == ChartType.RED_SEVEN_REGION) {
            playDescription = "指的是红球各个号码分别分布在第一、二、三、四、五、六、七区间的走势。\n\n七分区:\n从最小号码到最大号码平均分成一、二、三、四、五、六、七共七个区间\n\n七区比:\n七个区间的各个区间所含有的中奖号码的个数的比值";
        } else if (chartType == ChartType.RED_JMSHT) {
            // The element groups appear only as literal text here; this method computes nothing
            // from them.
            playDescription = "指的是开奖号码的金木水火土的分布。\n\n金:\n09 10 21 22 33 34\n\n木:\n03 04 15 16 27 28\n\n水:\n01 12 13 24 25\n\n火:\n06 07 18 19 30 31\n\n土:\n02 05 08 11 14 17 20 23 26 29 32 35";
        } else if (chartType == ChartType.BLUE_MOD4) {
            playDescription = "指的是开奖号码的蓝球取余4得到余0、余1、余2、余3的分布。";
        } else if (chartType == ChartType.RED_HEAD_TAIL) {
            playDescription = "指的是开奖号码的第一个红球和最后一个红球的奇偶、质合、大小的分布。\n\n红首:\n第一个红球\n\n红尾:\n最后一个红球\n\n小号:\n小于最大可选号码的一半的号码\n\n大号:\n大于等于最大可选号码的一半的号码\n\n奇数:\n不能被2整除的数字, 如: 1、3、5、7等等\n\n偶数:\n能被2整除的数字, 如: 0、2、4、6等等\n\n质数:\n只能被1和该数字自身整除的数字, 如: 2、3、5、7、11、13等等\n\n合数:\n除了奇数的数字, 如: 4、6、8、9、10等等";
        } else if (chartType == ChartType.RED_N_MISS) {
            playDescription = "指的是上一期开奖号码的红球的最大遗漏、第二大遗漏、第三大遗漏对应的号码, 在本期开奖号码的红球中出现的分布。";
        } else if (chartType == ChartType.BLUE_N_MISS) {
            playDescription = "指的是上一期开奖号码的蓝球的最大遗漏、第二大遗漏、第三大遗漏对应的号码, 在本期开奖号码的蓝球中出现的分布。";
        } else if (chartType == ChartType.REDS_NEXT_BLUE) {
            playDescription = "指的是上一期开奖号码的红球在本期开奖号码的蓝球中出现的分布。";
        }
        // Only one branch can match, because the chain compares a single enum value against
        // distinct constants.
        return playDescription;
    }

    /**
     * 判断传入的彩种编码是否为七乐彩
     */
    public static boolean isQilecai(String lotteryCode) {
        // Compares against the code stored in the QILECAI configuration. lotteryCode must be
        // non-null because equals is called on it; an unmatched code simply returns false.
        return lotteryCode.equals(getLotteryCode(LotteryType.QILECAI));
    }

    /**
     * 判断传入的彩种编码是否为双色球
     */
    public static boolean isShuangseqiu(String lotteryCode) {
        // Same comparison against the SHUANGSEQIU code, with the same non-null requirement on
        // lotteryCode.
        return lotteryCode.equals(getLotteryCode(LotteryType.SHUANGSEQIU));
    }

    /**
     * 判断数组中是否包含指定的值
     *
     * @param array 数组
     * @param value 指定的值
     * @return 是否包含
     */
    public static boolean containsValue(int[] array, int value) {
        // Any index from indexOfValue, including 0, means present. Only -1 means absent, which is
        // also the result for an empty array.
        return indexOfValue(array, value) > -1;
    }

    /**
     * 查找指定的值在数组中最后出现的位置
     *
     * @param array 数组
     * @param value 指定的值
     * @return 索引, 不存在时为 -1
     */
    public static int indexOfValue(int[] array, int value) {
        // Remains -1 when the array is empty or holds no match.
        int index = -1;
        // The loop does not stop at the first hit, so the last matching index wins: for {3, 5, 3}
        // and 3 the result is 2.
        for (int i = 0; i < array.length; i++) {
            if (value == array[i]) {
                index = i;
            }
        }
        return index;
    }

    /**
     * 截取矩阵中行数据
     *
     * @param matrix   矩阵
     * @param row      行索引
     * @param column   列索引
     * @param colCount 列的数量
     * @return 截取的一行数据
     */
    public static int[] sliceRow(int[][] matrix, int row, int column, int colCount) {
        int[] elements;
        // A null or empty matrix, an out-of-range row, or a negative column or colCount all return
        // an empty array instead of throwing. buildHitMatrix relies on this for neighbour rows
        // before the first or after the last draw. The column range is not checked, so column +
        // colCount must fit in the row.
        if (matrix != null && matrix.length > 0 && row >= 0 && row < matrix.length && column >= 0 && colCount >= 0) {
            elements = new int[colCount];
            for (int i = 0; i < colCount; i++) {
                // Copies colCount entries starting at column. For row {1, 8, 9, 12} with column 1
                // and colCount 2 the slice is {8, 9}.
                elements[i] = matrix[row][column + i];
            }
        } else {
            elements = new int[0];
        }
        return elements;
    }

    /**
     * 创建表示号码是否热出的颜色矩阵
     *
     * @param roundCount 行的数量
     * @param data       数据矩阵
     * @param column     列索引
     * @param colCount   列的数量
     * @param minValue   最小号码
     * @param maxValue   最大号码
     * @return 号码是否热出的颜色矩阵
     */
    public static int[][] buildHitMatrix(int roundCount, int[][] data, int column, int colCount, int minValue, int maxValue) {
        int[][] hitBallColorData;
        // Bad arguments return an empty outer array. roundCount is not part of this check, and a
        // negative value would throw in the allocation below.
        if (data != null && data.length > 0 && column >= 0 && colCount > 0 && minValue >= 0 && maxValue >= minValue) {
            // The window is the last roundCount rows of data, so output row i describes data row
            // rowStart + i. If roundCount exceeds data.length, rowStart is negative; the leading
            // window rows then slice to empty arrays and get no marks.
            int rowStart = data.length - roundCount;
            // One slot per possible value, but slots are filled through n, not through j -
            // minValue. Entry n therefore refers to the (n+1)-th distinct value of the current
            // row, scanning upward from minValue, and trailing slots the row does not use stay 0.
            hitBallColorData = new int[roundCount][maxValue - minValue + 1];
            for (int i = 0; i < roundCount; i++) {
                // Neighbour rows one and two draws before and after the current one. At the edges
                // of data sliceRow hands back empty arrays, and the length > 0 tests below treat
                // those as no match.
                int[] currElements = sliceRow(data, rowStart + i, column, colCount);
                int[] prevElements1 = sliceRow(data, rowStart + i - 1, column, colCount);
                int[] prevElements2 = sliceRow(data, rowStart + i - 2, column, colCount);
                int[] nextElements1 = sliceRow(data, rowStart + i + 1, column, colCount);
                int[] nextElements2 = sliceRow(data, rowStart + i + 2, column, colCount);
                // Restarted for every row, because it counts only the values found in the current
                // row.
                int n = 0;
                for (int j = minValue; j <= maxValue; j++) {
                    // Position of j in the current row. Conditions 1 to 3 look at the entries
                    // right beside this position, so they detect runs only when consecutive
                    // numbers sit in adjacent slots, as in an ascending row.
                    int currIndex = indexOfValue(currElements, j);
                    if (currIndex > -1) {
                        // 判断 1
                        boolean symbol = false;
                        // Conditions 1 to 3 test whether j ends, sits in the middle of, or starts
                        // a run of three consecutive numbers in the same row. Example: row {3, 4,
                        // 5, 20} with j = 4 gives index 1 with neighbours 3 and 5, so condition 2
                        // marks it.
                        if (j > minValue + 1 && currElements.length > 0 && currIndex - 2 >= 0 && currElements[currIndex - 1] == j - 1 && currElements[currIndex - 2] == j - 2) {
                            symbol = true;
                        } else
                            // 判断 2
                            if (j > minValue && j < maxValue && currElements.length > 0 && currIndex - 1 >= 0 && currIndex + 1 < currElements.length && currElements[currIndex - 1] == j - 1 && currElements[currIndex + 1] == j + 1) {
                                symbol = true;
                            } else
                                // 判断 3
                                if (j < maxValue - 1 && currElements.length > 0 && currIndex + 2 < currElements.length && currElements[currIndex + 1] == j + 1 && currElements[currIndex + 2] == j + 2) {
                                    symbol = true;
                                } else
                                    // 判断 4
                                    if (i > 1 && prevElements1.length > 0 && prevElements2.length > 0 && containsValue(prevElements1, j) && containsValue(prevElements2, j)) {
                                        // Condition 4: j was also drawn in each of the two
                                        // previous rows, a vertical run of three. The i > 1 guard
                                        // counts window rows, so the first two window rows skip
                                        // this test even when data holds earlier draws.
                                        symbol = true;
                                    } else
                                        // 判断 5
                                        if (i > 0 && prevElements1.length > 0 && nextElements1.length > 0 && i < data.length - 1 && containsValue(prevElements1, j) && containsValue(nextElements1, j)) {
                                            // Condition 5: j appears in both the previous and the
                                            // next row, making the current row the middle of a
                                            // vertical run.
                                            symbol = true;
                                        } else
                                            // 判断 6
                                            if (i < data.length - 2 && nextElements1.length > 0 && nextElements2.length > 0 && containsValue(nextElements1, j) && containsValue(nextElements2, j)) {
                                                // Condition 6: j appears in both following rows, so
                                                // the current row starts a vertical run of three.
                                                symbol = true;
                                            } else
                                                // 判断 7
                                                if (i > 1 && j > minValue + 1 && prevElements1.length > 0 && prevElements2.length > 0 && containsValue(prevElements1, j - 1) && containsValue(prevElements2, j - 2)) {
                                                    // Condition 7: a diagonal rising toward the current
                                                    // row. The previous row has j - 1 and the one before
                                                    // has j - 2, as in 7, 8, 9 read down the rows with j
                                                    // = 9.
                                                    symbol = true;
                                                } else
                                                    // 判断 8
                                                    if (i > 1 && j < maxValue - 1 && prevElements1.length > 0 && prevElements2.length > 0 && containsValue(prevElements1, j + 1) && containsValue(prevElements2, j + 2)) {
                                                        // Condition 8: the opposite diagonal into the
                                                        // current row. The previous row has j + 1 and the
                                                        // one before has j + 2, as in 11, 10, 9 with j = 9.
                                                        symbol = true;
                                                    } else
                                                        // 判断 9
                                                        if (nextElements1.length > 0 && nextElements2.length > 0 && i < data.length - 2 && j > minValue + 1 && containsValue(nextElements1, j - 1) && containsValue(nextElements2, j - 2)) {
                                                            // Condition 9: a diagonal leaving the current row
                                                            // downward in value. The next row has j - 1 and the
                                                            // one after has j - 2.
                                                            symbol = true;
                                                        } else
                                                            // 判断 10
                                                            if (nextElements1.length > 0 && nextElements2.length > 0 && i < data.length - 2 && j < maxValue - 1 && containsValue(nextElements1, j + 1) && containsValue(nextElements2, j + 2)) {
                                                                // Condition 10: a diagonal leaving the current row
                                                                // upward in value. The next row has j + 1 and the
                                                                // one after has j + 2.
                                                                symbol = true;
                                                            } else
                                                                // 判断 11
                                                                if (prevElements1.length > 0 && nextElements1.length > 0 && i > 0 && j > minValue && i < data.length - 1 && j < maxValue && containsValue(prevElements1, j - 1) && containsValue(nextElements1, j + 1)) {
                                                                    // Condition 11: the current row is the centre of a
                                                                    // diagonal, with j - 1 in the previous row and j + 1
                                                                    // in the next.
                                                                    symbol = true;
                                                                } else
                                                                    // 判断 12
                                                                    if (prevElements1.length > 0 && nextElements1.length > 0 && i > 0 && j > minValue && i < data.length - 1 && j < maxValue && containsValue(nextElements1, j - 1) && containsValue(prevElements1, j + 1)) {
                                                                        // Condition 12: the centre of the other diagonal,
                                                                        // with j + 1 in the previous row and j - 1 in the
                                                                        // next.
                                                                        symbol = true;
                                                                    }
                        // 填充热出颜色 (棕红色)
                        hitBallColorData[i][n] = symbol ? TrendPanel.HOT : 0;
                        // Advances only for values present in the current row, which packs the
                        // flags for drawn numbers at the front of the output row.
                        n++;
                    }
                }
            }
        } else {
            // Empty outer array for rejected input, so callers iterating it see zero rows.
            hitBallColorData = new int[0][];
        }
        return hitBallColorData;
    }

    /**
     * Adds 2 to the configured numberCount and extraColumns. A type without configuration throws
     * here, because the fields are read from a null TrendInfo.
     */
    public static int getColumnCount(LotteryType lotteryType) {
        TrendInfo trendInfo = getLotteryConfig(lotteryType);
        return 2 + trendInfo.numberCount + trendInfo.extraColumns;
    }

    public static int getIssueCount(LotteryType lotteryType) {
        // SHUANGSEQIU is fixed at 11 without reading its configuration. Otherwise a positive
        // pickCount gives the size of the inclusive range, e.g. rangeMin 1 and rangeMax 6 give 6.
        // Failing that, totalCount is divided by numberCount with integer division, e.g. 10 / 3
        // gives 3, and a numberCount of 0 throws ArithmeticException. Each getLotteryConfig call
        // here builds a fresh configuration.
        return lotteryType == LotteryType.SHUANGSEQIU ? 11 : getLotteryConfig(lotteryType).pickCount > 0 ? (getLotteryConfig(lotteryType).rangeMax - getLotteryConfig(lotteryType).rangeMin + 1) : (getLotteryConfig(lotteryType).totalCount / getLotteryConfig(lotteryType).numberCount);
    }

    public static boolean isOdd(int n) {
        // The sign is dropped because in Java -3 % 2 is -1, which would fail the == 1 test; with
        // it, -3 counts as odd. Integer.MIN_VALUE stays negative after negation, but its remainder
        // is 0, so it still reports even.
        n = n < 0 ? -n : n;
        return n % 2 == 1;
    }

    public static boolean isPrime(int n) {
        // Negative inputs are tested by their absolute value. Trial division stops at the square
        // root: for 49 the loop tries 2 to 7 and returns false at 7. 0 counts as composite.
        n = n < 0 ? -n : n;
        for (int i = 2; i * i <= n; i++) {
            if (n % i == 0) {
                return false;
            }
        }
        return n != 0;
    }

    public static String getLotteryCode(LotteryType lotteryType) {
        // Reads the code field of a freshly built configuration, so the type must have one.
        return getLotteryConfig(lotteryType).code;
    }

    /**
     * 获取彩种的配置
     *
     * @return 彩种的配置
     */
    public static TrendInfo getLotteryConfig(LotteryType lotteryType) {
        // Stays null for UNKNOW and for any type the chain below does not list. Callers that read
        // fields of the result must pass a configured type.
        TrendInfo trendInfo = null;

        // 获取图表配置选项
        ChartOption basicDist = new ChartOption(ChartType.WINNUMDISTRIBUTION, "基本分布");
        // Each call builds new ChartOption objects and a new TrendInfo, so every caller gets its
        // own instance, at the cost of rebuilding on every lookup; lotteryFromCode calls this once
        // per type. The variable redSpan wraps RED_AC, while span wraps SPAN_SYNTHESIZE.
        ChartOption oddEven = new ChartOption(ChartType.ODDEVEN, "奇偶分布");
        ChartOption primePay = new ChartOption(ChartType.PRIMEPAY, "质合分布");
        ChartOption redNthSynthesize = new ChartOption(ChartType.NUM_N_SYNTHESIZE, "第N位");
        ChartOption redSpan = new ChartOption(ChartType.RED_AC, "红球AC值");
        ChartOption redSum = new ChartOption(ChartType.RED_AND_SYNTHESIZE, "和值综合");
        ChartOption path012 = new ChartOption(ChartType.NUM012, "012路");
        ChartOption blueSynthesize = new ChartOption(ChartType.BLUE_SYNTHESIZE, "蓝号综合");
        ChartOption span = new ChartOption(ChartType.SPAN_SYNTHESIZE, "跨度综合");
        ChartOption red3Part = new ChartOption(ChartType.RED_THREE_REGION, "三区分布");
        ChartOption redJmsht = new ChartOption(ChartType.RED_JMSHT, "五行分布");
        ChartOption redFirstLast = new ChartOption(ChartType.RED_HEAD_TAIL, "红球首尾");
        ChartOption red5Part = new ChartOption(ChartType.RED_FIVE_REGION, "五区分布");
        ChartOption red7Part = new ChartOption(ChartType.RED_SEVEN_REGION, "七区分布");
        ChartOption redNMiss = new ChartOption(ChartType.RED_N_MISS, "红球遗漏");
        ChartOption blueNMiss = new ChartOption(ChartType.BLUE_N_MISS, "蓝球遗漏");
        ChartOption redsNextBlue = new ChartOption(ChartType.REDS_NEXT_BLUE, "蓝中上红");

        // Checked first so UNKNOW keeps a null result rather than falling into any configured
        // branch.
        if (lotteryType == LotteryType.UNKNOW) {
            trendInfo = null;
        } else if (lotteryType == LotteryType.SHUANGSEQIU) {
            // SHUANGSEQIU passes 15 options. These include the miss, blue-ball and red-to-blue
            // charts, which only SHUANGSEQIU and DALETOU register.
            trendInfo = new TrendInfo("shuangseqiu", "双色球", 6, 1, 33, 16);
            // iconResId is assigned only for SHUANGSEQIU, FUCAI3D, QILECAI, DALETOU and PAILIE3.
            // Every other type keeps the default value of TrendInfo.
            trendInfo.iconResId = R.drawable.ic_trend_ssq;
            trendInfo.addChartOptions(basicDist, oddEven, primePay, redNthSynthesize, redSpan, redSum, path012, span, redJmsht, red3Part, redFirstLast, redNMiss, blueNMiss, redsNextBlue, blueSynthesize);
        } else if (lotteryType == LotteryType.FUCAI3D) {
            trendInfo = new TrendInfo("fucai3d", "福彩3D", 3, 0, 0, 9, 3);
            trendInfo.iconResId = R.drawable.ic_trend_fucai3d;
            trendInfo.addChartOptions(basicDist, oddEven, primePay, redNthSynthesize, redSpan, redSum, path012, span);
        } else if (lotteryType == LotteryType.XIN3D) {
            trendInfo = new TrendInfo("xin3d", "新3D", 3, 0, 0, 9, 3);
            trendInfo.addChartOptions(basicDist, oddEven, primePay, redNthSynthesize, redSpan, redSum, path012, span);
        } else if (lotteryType == LotteryType.QILECAI) {
            trendInfo = new TrendInfo("qilecai", "七乐彩", 7, 1, 30, 30);
            trendInfo.iconResId = R.drawable.ic_trend_qilecai;
            // QILECAI is the only type that assigns bonusFlag.
            trendInfo.bonusFlag = 1;
            trendInfo.addChartOptions(basicDist, oddEven, primePay, redNthSynthesize, redSpan, redSum, path012, span, red3Part, redFirstLast);
        } else if (lotteryType == LotteryType.DALETOU) {
            // DALETOU passes 16 options, the most of any type, and is the only one adding the
            // five- and seven-region charts.
            trendInfo = new TrendInfo("daletou", "大乐透", 5, 2, 35, 12);
            trendInfo.iconResId = R.drawable.ic_trend_daletou;
            trendInfo.addChartOptions(basicDist, oddEven, primePay, redNthSynthesize, redSpan, redSum, path012, span, red5Part, red7Part, redJmsht, redFirstLast, redNMiss, blueNMiss, redsNextBlue, blueSynthesize);
        } else if (lotteryType == LotteryType.QIXINGCAI) {
            trendInfo = new TrendInfo("n7xingcai", "七星彩", 7, 0, 0, 9, 7);
            trendInfo.addChartOptions(basicDist, oddEven, primePay, redNthSynthesize, redSpan, redSum, path012, span);
        } else if (lotteryType == LotteryType.PAILIE3) {
            trendInfo = new TrendInfo("pailie3", "排列三", 3, 0, 0, 9, 3);
            trendInfo.iconResId = R.drawable.ic_trend_pailiesan;
            trendInfo.addChartOptions(basicDist, oddEven, primePay, redNthSynthesize, redSpan, redSum, path012, span);
        } else if (lotteryType == LotteryType.PAILIE5) {
            trendInfo = new TrendInfo("pailie5", "排列五", 5, 0, 0, 9, 5);
            trendInfo.addChartOptions(basicDist, oddEven, primePay, redNthSynthesize, redSpan, redSum, path012, span);
        } else if (lotteryType == LotteryType.SHENGFUCAI) {
            // This type and the others built with all-zero numbers still get the common eight
            // chart options.
            trendInfo = new TrendInfo("n14changshengfucai", "14场胜负彩", 0, 0, 0, 0, 0);
            trendInfo.addChartOptions(basicDist, oddEven, primePay, redNthSynthesize, redSpan, redSum, path012, span);
        } else if (lotteryType == LotteryType.RENXUANJIU) {
            trendInfo = new TrendInfo("renxuan9chang", "任选9场", 0, 0, 0, 0, 0);
            trendInfo.addChartOptions(basicDist, oddEven, primePay, redNthSynthesize, redSpan, redSum, path012, span);
        } else if (lotteryType == LotteryType.SICHANGJINQIU) {
            trendInfo = new TrendInfo("n4changjinqiucai", "四场进球", 0, 0, 0, 0, 0);
            trendInfo.addChartOptions(basicDist, oddEven, primePay, redNthSynthesize, redSpan, redSum, path012, span);
        } else if (lotteryType == LotteryType.LIUCHANGBAN) {
            trendInfo = new TrendInfo("n6changbanquanchang", "6场半全场", 0, 0, 0, 0, 0);
            trendInfo.addChartOptions(basicDist, oddEven, primePay, redNthSynthesize, redSpan, redSum, path012, span);
        } else if (lotteryType == LotteryType.FUCAI15XUAN5) {
            trendInfo = new TrendInfo("huadong_fucai15x5", "华东福彩15选5", 5, 0, 15);
            trendInfo.addChartOptions(basicDist, oddEven, primePay, redNthSynthesize, redSpan, redSum, path012, span);
        } else if (lotteryType == LotteryType.DONGFANG6JIA1) {
            trendInfo = new TrendInfo("huadong_dongfang6jia1", "东方6+1", 6, 1, 0, 9, 6);
            trendInfo.addChartOptions(basicDist, oddEven, primePay, redNthSynthesize, redSpan, redSum, path012, span);
        } else if (lotteryType == LotteryType.BEIJINGTICAI33XUAN7) {
            trendInfo = new TrendInfo("beijing_ticai33x7", "北京体彩33选7", 7, 0, 33);
            trendInfo.addChartOptions(basicDist, oddEven, primePay, redNthSynthesize, redSpan, redSum, path012, span);
        } else if (lotteryType == LotteryType.SHANGHAITIANTIANCAIXUAN4) {
            trendInfo = new TrendInfo("shanghai_fucaitiantiancaixuan4", "福彩天天彩选4", 4, 0, 0, 9, 4);
            trendInfo.addChartOptions(basicDist, oddEven, primePay, redNthSynthesize, redSpan, redSum, path012, span);
        } else if (lotteryType == LotteryType.JIANGSUTICAI7WEISHU) {
            trendInfo = new TrendInfo("jiangsu_ticai7weishu", "江苏体彩7位数", 7, 0, 0, 9, 7);
            trendInfo.addChartOptions(basicDist, oddEven, primePay, redNthSynthesize, redSpan, redSum, path012, span);
        } else if (lotteryType == LotteryType.ZHEJIANGTICAI6JIA1) {
            trendInfo = new TrendInfo("zhejiang_ticai6jia1", "浙江体彩6加1", 6, 1, 0, 9, 6);
            trendInfo.addChartOptions(basicDist, oddEven, primePay, redNthSynthesize, redSpan, redSum, path012, span);
        } else if (lotteryType == LotteryType.ZHEJIANG20XUAN5) {
            trendInfo = new TrendInfo("zhejiang_ticai20x5", "浙江体彩20选5", 5, 0, 20);
            trendInfo.addChartOptions(basicDist, oddEven, primePay, redNthSynthesize, redSpan, redSum, path012, span);
        } else if (lotteryType == LotteryType.FUJIAN36XUAN7) {
            trendInfo = new TrendInfo("fujian_fujian36x7", "福建36选7", 7, 1, 36, 36);
            trendInfo.addChartOptions(basicDist, oddEven, primePay, redNthSynthesize, redSpan, redSum, path012, span);
        } else if (lotteryType == LotteryType.FUJIAN22XUAN5) {
            trendInfo = new TrendInfo("fujian_ticai22x5", "福建体彩22选5", 5, 0, 22);
            trendInfo.addChartOptions(basicDist, oddEven, primePay, redNthSynthesize, redSpan, redSum, path012, span);
        } else if (lotteryType == LotteryType.FUJIAN31XUAN7) {
            trendInfo = new TrendInfo("fujian_ticai31x7", "福建体彩31选7", 7, 1, 31, 31);
            trendInfo.addChartOptions(basicDist, oddEven, primePay, redNthSynthesize, redSpan, redSum, path012, span);
        } else if (lotteryType == LotteryType.GUANGDONG36XUAN7) {
            trendInfo = new TrendInfo("guangdong_fucai36x7", "广东福彩36选7", 6, 1, 36, 36);
            trendInfo.addChartOptions(basicDist, oddEven, primePay, redNthSynthesize, redSpan, redSum, path012, span);
        } else if (lotteryType == LotteryType.GUNAGDONG26XUAN5) {
            trendInfo = new TrendInfo("guangdong_fucai26x5", "广东福彩26选5", 5, 0, 26);
            trendInfo.addChartOptions(basicDist, oddEven, primePay, redNthSynthesize, redSpan, redSum, path012, span);
        } else if (lotteryType == LotteryType.GUANGDONGHAOCAI1) {
            trendInfo = new TrendInfo("guangdong_nanyuefengcaihaocai1", "南粤风采好彩1", 4, 0, 36);
            // GUANGDONGHAOCAI1 omits span, so it passes seven options instead of the common eight.
            trendInfo.addChartOptions(basicDist, oddEven, primePay, redNthSynthesize, redSpan, redSum, path012);
        } else if (lotteryType == LotteryType.SHENZHENFENGCAI) {
            trendInfo = new TrendInfo("shenzhen_shenzhenfengcai", "深圳风采", 8, 0, 35);
            trendInfo.addChartOptions(basicDist, oddEven, primePay, redNthSynthesize, redSpan, redSum, path012, span);
        } else if (lotteryType == LotteryType.GUANGXISHUANGCAI) {
            trendInfo = new TrendInfo("guangxifucaikuaileshuangcai", "广西福彩快乐双彩", 6, 1, 24, 24);
            trendInfo.addChartOptions(basicDist, oddEven, primePay, redNthSynthesize, redSpan, redSum, path012, span);
        } else if (lotteryType == LotteryType.HEILONGJIANG6JIA1) {
            trendInfo = new TrendInfo("heilongjiang_ticai6jia1", "黑龙江体彩6+1", 6, 1, 0, 9, 6);
            trendInfo.addChartOptions(basicDist, oddEven, primePay, redNthSynthesize, redSpan, redSum, path012, span);
        } else if (lotteryType == LotteryType.HEILONGJIANG22XUAN5) {
            trendInfo = new TrendInfo("heilongjiang_fucai22x5", "福彩22选5", 5, 0, 22);
            trendInfo.addChartOptions(basicDist, oddEven, primePay, redNthSynthesize, redSpan, redSum, path012, span);
        } else if (lotteryType == LotteryType.HEILONGJIANGP62) {
            trendInfo = new TrendInfo("heilongjiang_fucaip62", "黑龙江P62", 6, 1, 0, 9, 6);
            // rangeMin and rangeMax are written after construction, so 0 and 1 replace whatever
            // the constructor stored for this type.
            trendInfo.rangeMin = 0;
            trendInfo.rangeMax = 1;
            trendInfo.addChartOptions(basicDist, oddEven, primePay, redNthSynthesize, redSpan, redSum, path012, span);
        } else if (lotteryType == LotteryType.HEILONGJIANG36XUAN7) {
            trendInfo = new TrendInfo("heilongjiang_fucai36x7", "黑龙江36选7", 7, 1, 36, 36);
            trendInfo.addChartOptions(basicDist, oddEven, primePay, redNthSynthesize, redSpan, redSum, path012, span);
        } else if (lotteryType == LotteryType.LIAONING35XUAN7) {
            trendInfo = new TrendInfo("liaoning_fucai35x7", "辽宁35选7", 7, 1, 35, 35);
            trendInfo.addChartOptions(basicDist, oddEven, primePay, redNthSynthesize, redSpan, redSum, path012, span);
        } else if (lotteryType == LotteryType.YANZHAOFENG20XUAN5) {
            trendInfo = new TrendInfo("hebei_yanzhaofengcai20x5", "燕赵风采20选5", 5, 0, 20);
            trendInfo.addChartOptions(basicDist, oddEven, primePay, redNthSynthesize, redSpan, redSum, path012, span);
        } else if (lotteryType == LotteryType.YANZHAOFENGPAILIE7) {
            trendInfo = new TrendInfo("hebei_yanzhaofengcaipailie7", "燕赵风采排列7", 7, 0, 0, 9, 7);
            trendInfo.addChartOptions(basicDist, oddEven, primePay, redNthSynthesize, redSpan, redSum, path012, span);
        } else if (lotteryType == LotteryType.YANZHAOFENGPAILIE5) {
            trendInfo = new TrendInfo("hebei_yanzhaofengcaipailie5", "燕赵风采排列5", 5, 0, 0, 9, 5);
            trendInfo.addChartOptions(basicDist, oddEven, primePay, redNthSynthesize, redSpan, redSum, path012, span);
        } else if (lotteryType == LotteryType.YANZHAOFENGHAOYUNCAI2) {
            trendInfo = new TrendInfo("hebei_yanzhaofengcaihaoyuncai2", "燕赵风采好运彩2", 0, 0, 0, 0, 0);
            trendInfo.addChartOptions(basicDist, oddEven, primePay, redNthSynthesize, redSpan, redSum, path012, span);
        } else if (lotteryType == LotteryType.YANZHAOFENGHAOYUNCAI3) {
            trendInfo = new TrendInfo("hebei_yanzhaofengcaihaoyuncai3", "燕赵风采好运彩3", 0, 0, 0, 0, 0);
            trendInfo.addChartOptions(basicDist, oddEven, primePay, redNthSynthesize, redSpan, redSum, path012, span);
        } else if (lotteryType == LotteryType.ZHONGYUANFENG22XUAN5) {
            trendInfo = new TrendInfo("henan_zhongyuanfengcai22x5", "中原风采22选5", 5, 0, 22);
            trendInfo.addChartOptions(basicDist, oddEven, primePay, redNthSynthesize, redSpan, redSum, path012, span);
        } else if (lotteryType == LotteryType.CHUTIANFENG22XUAN5) {
            trendInfo = new TrendInfo("hubei_chutianfengcai22x5", "楚天风采22选5", 5, 0, 22);
            trendInfo.addChartOptions(basicDist, oddEven, primePay, redNthSynthesize, redSpan, redSum, path012, span);
        } else if (lotteryType == LotteryType.QILUFENG23XUAN5) {
            trendInfo = new TrendInfo("shandong_qilufengcai23x5", "齐鲁风采23选5", 5, 0, 23);
            trendInfo.addChartOptions(basicDist, oddEven, primePay, redNthSynthesize, redSpan, redSum, path012, span);
        } else if (lotteryType == LotteryType.YUNNANTIANTIANLE) {
            trendInfo = new TrendInfo("yunguichuantiantianle", "云贵川天天乐", 5, 0, 22);
            trendInfo.addChartOptions(basicDist, oddEven, primePay, redNthSynthesize, redSpan, redSum, path012, span);
        } else if (lotteryType == LotteryType.XINJIANG25XUAN7) {
            trendInfo = new TrendInfo("xinjiang_xinjiangfengcai25x7", "新疆风采25选7", 7, 1, 25, 25);
            trendInfo.addChartOptions(basicDist, oddEven, primePay, redNthSynthesize, redSpan, redSum, path012, span);
        } else if (lotteryType == LotteryType.XINJIANG35XUAN7) {
            trendInfo = new TrendInfo("xinjiang_xinjiangfengcai35x7", "新疆风采35选7", 7, 1, 35, 35);
            trendInfo.addChartOptions(basicDist, oddEven, primePay, redNthSynthesize, redSpan, redSum, path012, span);
        } else if (lotteryType == LotteryType.XINJIANG18XUAN7) {
            trendInfo = new TrendInfo("xinjiang_xinjiangfengcai18x7", "新疆风采18选7", 7, 0, 18);
            trendInfo.addChartOptions(basicDist, oddEven, primePay, redNthSynthesize, redSpan, redSum, path012, span);
        } else if (lotteryType == LotteryType.ANHUI25XUAN5) {
            trendInfo = new TrendInfo("anhui_fucai25x5", "安徽福彩25选5", 5, 0, 25);
            trendInfo.addChartOptions(basicDist, oddEven, primePay, redNthSynthesize, redSpan, redSum, path012, span);
        } else if (lotteryType == LotteryType.HAINAN4JIA1) {
            trendInfo = new TrendInfo("hainan_hainan4jia1", "海南4+1", 4, 1, 0, 9, 4);
            trendInfo.addChartOptions(basicDist, oddEven, primePay, redNthSynthesize, redSpan, redSum, path012, span);
        } else if (lotteryType == LotteryType.CHONGQINGSHISHICAI) {
            trendInfo = new TrendInfo("chongqing_shishicai", "重庆时时彩", 5, 0, 0, 9, 5);
            trendInfo.addChartOptions(basicDist, oddEven, primePay, redNthSynthesize, redSpan, redSum, path012, span);
        } else if (lotteryType == LotteryType.CHONGQING11XUAN5) {
            trendInfo = new TrendInfo("chongqing_chongqing11x5", "重庆11选5", 5, 0, 11);
            trendInfo.addChartOptions(basicDist, oddEven, primePay, redNthSynthesize, redSpan, redSum, path012, span);
        } else if (lotteryType == LotteryType.CHONGQINGNONGCHANG) {
            trendInfo = new TrendInfo("chongqing_xingyunnongchang", "重庆幸运农场", 5, 0, 20);
            trendInfo.addChartOptions(basicDist, oddEven, primePay, redNthSynthesize, redSpan, redSum, path012, span);
        } else if (lotteryType == LotteryType.SHANGHAISHISHILE) {
            trendInfo = new TrendInfo("shanghai_shishile", "上海时时乐", 0, 0, 0, 0, 0);
            trendInfo.addChartOptions(basicDist, oddEven, primePay, redNthSynthesize, redSpan, redSum, path012, span);
        } else if (lotteryType == LotteryType.SHANGHAI11XUAN5) {
            trendInfo = new TrendInfo("shanghai_n11x5", "上海11选5", 5, 0, 11);
            trendInfo.addChartOptions(basicDist, oddEven, primePay, redNthSynthesize, redSpan, redSum, path012, span);
        } else if (lotteryType == LotteryType.JIANGXI11XUAN5) {
            trendInfo = new TrendInfo("jiangxi_n11x5", "江西11选5", 5, 0, 11);
            trendInfo.addChartOptions(basicDist, oddEven, primePay, redNthSynthesize, redSpan, redSum, path012, span);
        } else if (lotteryType == LotteryType.JIANGXISHISHILE) {
            trendInfo = new TrendInfo("jiangxi_shishicai", "江西时时彩", 5, 0, 0, 9, 5);
            trendInfo.addChartOptions(basicDist, oddEven, primePay, redNthSynthesize, redSpan, redSum, path012, span);
        } else if (lotteryType == LotteryType.CAI11YUNDUOJIN) {
            trendInfo = new TrendInfo("shandong_11yunduojin", "十一运夺金", 5, 0, 11);
            trendInfo.addChartOptions(basicDist, oddEven, primePay, redNthSynthesize, redSpan, redSum, path012, span);
        } else if (lotteryType == LotteryType.SHANDONGQUNYINGHUI) {
            trendInfo = new TrendInfo("shandong_shandongqunyinghui", "山东群英会", 5, 0, 20);
            trendInfo.addChartOptions(basicDist, oddEven, primePay, redNthSynthesize, redSpan, redSum, path012, span);
        } else if (lotteryType == LotteryType.KUAILEPUKE3) {
            trendInfo = new TrendInfo("shandong_kuailepuke3", "快乐扑克3", 0, 0, 0, 0, 0);
            trendInfo.addChartOptions(basicDist, oddEven, primePay, redNthSynthesize, redSpan, redSum, path012, span);
        } else if (lotteryType == LotteryType.KUAILE8) {
            trendInfo = new TrendInfo("beijing_kuaile8", "快乐8", 0, 0, 0, 0, 0);
            trendInfo.addChartOptions(basicDist, oddEven, primePay, redNthSynthesize, redSpan, redSum, path012, span);
        } else if (lotteryType == LotteryType.PK10) {
            trendInfo = new TrendInfo("beijing_pkshi", "PK拾", 0, 0, 0, 0, 0);
            trendInfo.addChartOptions(basicDist, oddEven, primePay, redNthSynthesize, redSpan, redSum, path012, span);
        } else if (lotteryType == LotteryType.YONGTANDUOJIN) {
            trendInfo = new TrendInfo("shanxi_yongtanduojin", "泳坛夺金", 4, 0, 1, 8, 4);
            trendInfo.addChartOptions(basicDist, oddEven, primePay, redNthSynthesize, redSpan, redSum, path012, span);
        } else if (lotteryType == LotteryType.GUANGDONG11XUAN5) {
            trendInfo = new TrendInfo("guangdong_n11x5", "广东11选5", 5, 0, 11);
            trendInfo.addChartOptions(basicDist, oddEven, primePay, redNthSynthesize, redSpan, redSum, path012, span);
        } else if (lotteryType == LotteryType.GUANGDONGKUAILESHIFEN) {
            trendInfo = new TrendInfo("guangdong_kuaileshifen", "广东快乐十分", 8, 0, 20);
            trendInfo.addChartOptions(basicDist, oddEven, primePay, redNthSynthesize, redSpan, redSum, path012, span);
        } else if (lotteryType == LotteryType.GUANGXIKUAILESHIFEN) {
            trendInfo = new TrendInfo("guangxi_kuaileshifen", "广西快乐十分", 5, 0, 21);
            trendInfo.addChartOptions(basicDist, oddEven, primePay, redNthSynthesize, redSpan, redSum, path012, span);
        } else if (lotteryType == LotteryType.HUNANKUAILESHIFEN) {
            trendInfo = new TrendInfo("hunan_kuaileshifen", "湖南快乐十分", 8, 0, 20);
            trendInfo.addChartOptions(basicDist, oddEven, primePay, redNthSynthesize, redSpan, redSum, path012, span);
        } else if (lotteryType == LotteryType.HUNANXINGYUNSAICHE) {
            trendInfo = new TrendInfo("hunan_xingyunsaiche", "湖南幸运赛车", 0, 0, 0);
            trendInfo.addChartOptions(basicDist, oddEven, primePay, redNthSynthesize, redSpan, redSum, path012, span);
        } else if (lotteryType == LotteryType.HAINAN8XUAN3) {
            trendInfo = new TrendInfo("hunan_n8x3", "海南8选3", 3, 0, 8);
            trendInfo.addChartOptions(basicDist, oddEven, primePay, redNthSynthesize, redSpan, redSum, path012, span);
        } else if (lotteryType == LotteryType.GUANGXIKUAI3) {
            trendInfo = new TrendInfo("guangxi_kuai3", "广西快3", 3, 0, 1, 6, 3);
            trendInfo.addChartOptions(basicDist, oddEven, primePay, redNthSynthesize, redSpan, redSum, path012, span);
        } else if (lotteryType == LotteryType.JILINXINKUAI3) {
            trendInfo = new TrendInfo("jilin_xinkuai3", "吉林新快3", 3, 0, 1, 6, 3);
            trendInfo.addChartOptions(basicDist, oddEven, primePay, redNthSynthesize, redSpan, redSum, path012, span);
        } else if (lotteryType == LotteryType.JIANGSULAOKUAI3) {
            trendInfo = new TrendInfo("jiangsu_laokuai3", "江苏老快3", 3, 0, 1, 6, 3);
            trendInfo.addChartOptions(basicDist, oddEven, primePay, redNthSynthesize, redSpan, redSum, path012, span);
        } else if (lotteryType == LotteryType.ANHUILEKUAI3) {
            trendInfo = new TrendInfo("anhui_lekuai3", "安徽乐快3", 3, 0, 1, 6, 3);
            trendInfo.addChartOptions(basicDist, oddEven, primePay, redNthSynthesize, redSpan, redSum, path012, span);
        }

        // Exactly one branch has run, or none, leaving null.
        return trendInfo;
    }

    /**
     * 根据彩种编码获取彩种类型, 找不到时返回双色球
     *
     * @return LotteryType
     */
    public static LotteryType lotteryFromCode(String code) {
        // Default result when no configuration matches, including for a null or unknown code.
        LotteryType lotteryType = LotteryType.SHUANGSEQIU;
        // Types are scanned in declaration order, building each configuration, and the first whose
        // code equals the argument wins. A duplicate code would therefore resolve to the earlier
        // type.
        for (LotteryType type : LotteryType.values()) {
            TrendInfo info = getLotteryConfig(type);
            // The info != null test skips UNKNOW and any unconfigured type. Calling equals on
            // info.code lets a null argument compare false instead of throwing.
            if (info != null && info.code.equals(code)) {
                lotteryType = type;
                break;
            }
        }

        return lotteryType;
    }

    /**
     * 获取彩种彩球数量
     *
     * @return 彩种彩球数量
     */
    public static int getNumberCount(LotteryType lotteryType) {
        TrendInfo trendInfo = getLotteryConfig(lotteryType);
        // A positive pickCount takes precedence. Otherwise numberCount is returned, and a type
        // without configuration throws on the field read.
        return trendInfo.pickCount > 0 ? trendInfo.pickCount : trendInfo.numberCount;
    }

    /**
     * 确定矩阵中各个号码对应的颜色
     *
     * @param roundCount 颜色矩阵的行数
     * @param data       矩阵
     * @param column     列索引
     * @param colCount   列的数量
     * @param minValue   最小值
     * @param maxValue   最大值
     * @return 各个号码对应的颜色矩阵
     */
    public static int[][] buildDiffMatrix(int roundCount, int[][] data, int column, int colCount, int minValue, int maxValue) {
        int[][] ballColorData;
        // Same argument check as buildHitMatrix. Here rows are indexed directly, so roundCount
        // must not exceed data.length: a negative rowStart would throw on data access. column +
        // colCount must also fit in each row.
        if (data != null && data.length > 0 && column >= 0 && colCount > 0 && minValue >= 0 && maxValue >= minValue) {
            int rowStart = data.length - roundCount;
            // One output cell per input cell of the window, in the same column order, unlike
            // buildHitMatrix, which fills slots by drawn value.
            ballColorData = new int[roundCount][colCount];
            for (int i = 0; i < roundCount; i++) {
                for (int j = 0; j < colCount; j++) {
                    boolean symbol = false;
                    // 判断 1
                    if (i + 2 < roundCount) {
                        // Condition 1 treats this row as the start of three rows with equal steps.
                        // The guard keeps all three rows inside the window. Example: 2, 4, 6 down
                        // a column gives steps 2 and 2, so the cell is marked.
                        int value1 = data[rowStart + i + 1][column + j] - data[rowStart + i][column + j];
                        int value2 = data[rowStart + i + 2][column + j] - data[rowStart + i + 1][column + j];
                        if (value1 == value2) {
                            symbol = true;
                        }
                    }
                    // 判断 2
                    if (!symbol) {
                        // Condition 2 treats the row as the middle of three. Both differences are
                        // taken earlier minus later, so equality still means equal steps: 2, 4, 6
                        // gives -2 and -2.
                        if (i > 0 && i + 1 < roundCount) {
                            int value1 = data[rowStart + i - 1][column + j] - data[rowStart + i][column + j];
                            int value2 = data[rowStart + i][column + j] - data[rowStart + i + 1][column + j];
                            if (value1 == value2) {
                                symbol = true;
                            }
                        }
                    }
                    // 判断 3
                    if (!symbol) {
                        // Condition 3 treats the row as the end of three. With the two checks
                        // above, every cell of any three consecutive window rows with equal steps
                        // gets marked, including constant runs such as 5, 5, 5 with step 0.
                        if (i > 1) {
                            int value1 = data[rowStart + i - 2][column + j] - data[rowStart + i - 1][column + j];
                            int value2 = data[rowStart + i - 1][column + j] - data[rowStart + i][column + j];
                            if (value1 == value2) {
                                symbol = true;
                            }
                        }
                    }
                    // 填充颜色 (棕红色)
                    ballColorData[i][j] = symbol ? 0xFF7D0808 : 0;
                }
            }
        } else {
            // Empty outer array for rejected input, mirroring buildHitMatrix.
            ballColorData = new int[0][];
        }

        // Rows follow the window order: row 0 is the oldest of the last roundCount rows of data.
        return ballColorData;
    }

}
