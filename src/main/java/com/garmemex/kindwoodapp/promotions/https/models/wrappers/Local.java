package com.garmemex.kindwoodapp.promotions.https.models.wrappers;

import java.util.List;

/**
 * One promotion tile. Rows read back from the database also carry the is_super flag, and a
 * strip-only group is shown as a Local holding its Super entries. It has the fields of a strip entry.
 */
public class Local extends Super {

    /**
     * Database flag: 0 for a tile, 1 for a strip entry.
     */
    private transient int isSuper;
    /**
     * Strip entries this tile stands for; null for a plain tile.
     */
    private transient List<Super> superList;

    /**
     * Both extra fields are transient, so Gson skips them and they hold values only when set in
     * code. This returns the int flag, not a boolean.
     */
    public int isSuper() {
        return isSuper;
    }

    /**
     * Overloaded with setSuper(List): an int argument sets the flag, a list sets the strip
     * entries.
     */
    public void setSuper(int isSuper) {
        this.isSuper = isSuper;
    }

    public List<Super> getSuper() {
        return superList;
    }

    public void setSuper(List<Super> superList) {
        this.superList = superList;
    }

}
