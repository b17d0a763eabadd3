/*
 * One row of the recent score table: period fills the first column, and each cells entry is a
 * String[] holding a hit flag and the text shown.
 */
package com.pelmebex.rank;

import java.util.ArrayList;

// =============================================
// 数据类
// =============================================

public class ScoreRow {
    public String period = "";                                      // 期号
    public ArrayList cells = new ArrayList();                       // 第n个元素为第n+1个玩法
}
