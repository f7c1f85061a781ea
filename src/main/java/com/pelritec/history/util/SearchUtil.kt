/*
 * Returns the names closest to a query string. Each non-empty name gets an edit distance and a
 * character-overlap score, and these place it in up to three overlapping tiers. Only the strictest
 * tier that has any names is returned. The object keeps no mutable state, so calls can come in any
 * order.
 */
package com.pelritec.history.util

import android.util.Log

object SearchUtil {

    val threshold = 1

    /**
     * Repeated names in the input come out once, in the order they first appear.
     */
    fun find(userInput: String, emperorNames: List<String>): List<String> {
        Log.i("yang1", "智能搜索 userInput：$userInput， emperorNames：${emperorNames.size}")

        val possibleMatches = findPossibleMatches(userInput, emperorNames)
        if (possibleMatches.isNotEmpty()) {
            Log.i("yang1", "搜索结果：$possibleMatches")
        } else {
            Log.i("yang1", "未搜索到结果")
        }
        return possibleMatches.distinct()
    }

    private fun findPossibleMatches(userInput: String, emperorNames: List<String>): List<String> {
        val possibleMatches = mutableListOf<String>()
        val level1List = mutableListOf<String>()
        val level2List = mutableListOf<String>()
        val level3List = mutableListOf<String>()
        for (emperorName in emperorNames) {
            // Skipping empty names stops an empty query from matching them at distance zero.
            if (emperorName.isEmpty()) continue
            val levenshteinDistance = calculateLevenshteinDistance(userInput, emperorName)
            val jaccardSimilarity = calculateJaccardSimilarity(userInput, emperorName)
            Log.i(
                "yang1",
                "level: emperor: $emperorName, levenshteinDistance: $levenshteinDistance, jaccardSimilarity: $jaccardSimilarity")
            // Every tier-1 name also meets the tier-2 bounds. For example, "abc" against "abcd"
            // gives distance 1 and score 3/4 = 0.75, so it lands in tier 1.
            if (levenshteinDistance <= 1 && jaccardSimilarity >= 0.7) {
                Log.i(
                    "yang1",
                    "level1: emperor: $emperorName, levenshteinDistance: $levenshteinDistance, jaccardSimilarity: $jaccardSimilarity")
                level1List.add(emperorName)
            }
            if (levenshteinDistance <= 2 && jaccardSimilarity >= 0.4) {
                level2List.add(emperorName)
            }
            // Tier 3 takes an identical string, or any name whose overlap score is at least 0.5,
            // whatever its distance.
            if (levenshteinDistance < 1 || jaccardSimilarity >= 0.5) {
                level3List.add(emperorName)
            }
        }
        // One close hit hides every weaker match, and if all three tiers are empty the result is
        // empty.
        if (level1List.isNotEmpty()) {
            possibleMatches.addAll(level1List)
        } else if (level2List.isNotEmpty()) {
            possibleMatches.addAll(level2List)
        } else {
            possibleMatches.addAll(level3List)
        }
        return possibleMatches
    }

    /**
     * This is edit distance by dynamic programming. dp[i][j] is the fewest inserts, deletes or
     * substitutions that turn the first i characters of str1 into the first j characters of str2,
     * so row 0 and column 0 equal the prefix lengths.
     */
    private fun calculateLevenshteinDistance(str1: String, str2: String): Int {
        val m = str1.length
        val n = str2.length

        val dp = Array(m + 1) { IntArray(n + 1) }

        for (i in 0..m) {
            for (j in 0..n) {
                dp[i][j] = when {
                    i == 0 -> j
                    j == 0 -> i
                    str1[i - 1] == str2[j - 1] -> dp[i - 1][j - 1]
                    else -> 1 + minOf(dp[i - 1][j], minOf(dp[i][j - 1], dp[i - 1][j - 1]))
                }
            }
        }

        return dp[m][n]
    }

    private fun calculateJaccardSimilarity(str1: String, str2: String): Double {
        val nGrams1 = generateNGrams(str1, 1)
        val nGrams2 = generateNGrams(str2, 1)

        // The count covers every position of str1 whose character appears anywhere in str2. For
        // example, "abc" against "abd" gives 2 shared and a union of 3 + 3 - 2 = 4, so the score
        // is 0.5.
        val intersectionSize = nGrams1.count { it in nGrams2 }
        val unionSize = nGrams1.size + nGrams2.size - intersectionSize
        return if (unionSize == 0) 0.0 else intersectionSize.toDouble() / unionSize
    }

    private fun generateNGrams(str: String, n: Int): List<String> {
        val nGrams = mutableListOf<String>()
        // A string shorter than n gives an empty range and an empty list.
        for (i in 0..str.length - n) {
            val nGram = str.substring(i, i + n)
            nGrams.add(nGram)
        }
        return nGrams
    }

}
