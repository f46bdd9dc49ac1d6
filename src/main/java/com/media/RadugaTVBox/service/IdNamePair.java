/*
 * A mutable pairing of an integer id with a name. The no-argument constructor gives id -1 and an
 * empty name, and the setters change either field.
 */
package com.media.RadugaTVBox.service;

public class IdNamePair {
    private int id;
    private String name;
    public IdNamePair() {
        id = -1;
        name = "";
    }
    public IdNamePair(int i, String s) {
        id = i;
        name = s;
    }

    public String getName() {
        return name;
    }

    public void setId(int i) {
        id = i;
    }

    public void setName(String s) {
        name = s;
    }

    public int getId() {
        return id;
    }
}
