package com.viterbi.basecore;

/**
 * Stand-in for the maker's ad service (not served), under the name that the app calls: the
 * four places that the tabs report.
 */
public enum IL1Iii_2 {
    IL1Iii, ILil, I1I, I丨L
}
