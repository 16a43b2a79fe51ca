/*
 * Empty class with no fields or methods, so it carries no data of its own.
 */
package com.pelmevex.app247567.entity;

public class PosEntity {
}
