/*
 * Empty class with no fields or methods; its instances carry no data.
 */
package com.zenroria.hxg.twotwenty.bean;

public class MessageBean {
}
