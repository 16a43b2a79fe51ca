package com.pelmevex.app247567.wedgit;

/**
 * 空的预留类。
 */
public final class ReservedHolderFour {
}
