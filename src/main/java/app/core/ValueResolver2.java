/*
 * Turns a case-insensitive key into one string from the StringTables arrays, and for most keys a
 * flag also shapes the choice. Each method walks an if-else chain that compares the key with
 * StringTables2.decodedTable39, or with decodedTable38 in resolveFallback, and stops at the first
 * match. For most keys the flag then chooses between two tables: the higher-numbered one when the
 * flag equals decodedTable27[1] ignoring case, the lower-numbered one otherwise. Each match stores
 * its entry in the shared static result and returns it.
 */
package app.core;

public abstract class ValueResolver2 {
    /**
     * Shared by all three resolve methods. A call overwrites it only on a match and then returns
     * it. In resolveAlternate and resolveFallback an unmatched key therefore returns whatever the
     * previous call stored, for every caller and thread; resolve returns an empty string instead.
     */
    public static String result = StringDecoder.decode(-369251008028353L);

    static {
        // The value decoded here is discarded. Until some method matches, result keeps the value
        // from its own initializer, so an unmatched first call to resolveAlternate or
        // resolveFallback returns that.
        StringDecoder.decode(-369255302995649L);
    }

    /**
     * Maps key and flag to an entry in column 0 of the paired tables. A null key throws
     * inside the try, so the previous result comes back unchanged. A null flag never equals
     * decodedTable27[1], so it takes the else branch.
     */
    public static String resolve(String key, String flag) {
        try {
            // Branches are tested in source order, so if two entries of decodedTable39 are equal
            // ignoring case, only the earlier branch can be reached. A null table entry simply
            // fails to match, because equalsIgnoreCase returns false for a null argument.
            if (key.equalsIgnoreCase(StringTables2.decodedTable39[0])) {
                // flag is the receiver of equalsIgnoreCase, so a null flag throws
                // NullPointerException in every flag-dependent branch. The catch below then
                // returns result unchanged.
                if (flag.equalsIgnoreCase(StringTables2.decodedTable27[1])) {
                    result = StringTables.encodedTable149[0];
                } else {
                    result = StringTables.encodedTable068[0];
                }
            } else if (key.equalsIgnoreCase(StringTables2.decodedTable39[1])) {
                if (flag.equalsIgnoreCase(StringTables2.decodedTable27[1])) {
                    result = StringTables.encodedTable150[0];
                } else {
                    result = StringTables.encodedTable070[0];
                }
            } else if (key.equalsIgnoreCase(StringTables2.decodedTable39[2]) || key.equalsIgnoreCase(StringTables2.decodedTable39[14])) {
                if (flag.equalsIgnoreCase(StringTables2.decodedTable27[1])) {
                    result = StringTables.encodedTable150[0];
                } else {
                    result = StringTables.encodedTable070[0];
                }
            } else if (!key.equalsIgnoreCase(StringTables2.decodedTable39[3])) {
                if (key.equalsIgnoreCase(StringTables2.decodedTable39[4])) {
                    if (flag.equalsIgnoreCase(StringTables2.decodedTable27[1])) {
                        result = StringTables.encodedTable151[0];
                    } else {
                        result = StringTables.encodedTable071[0];
                    }
                } else if (!key.equalsIgnoreCase(StringTables2.decodedTable39[5])) {
                    if (key.equalsIgnoreCase(StringTables2.decodedTable39[6])) {
                        if (flag.equalsIgnoreCase(StringTables2.decodedTable27[1])) {
                            result = StringTables.encodedTable152[0];
                        } else {
                            result = StringTables.encodedTable072[0];
                        }
                    } else if (key.equalsIgnoreCase(StringTables2.decodedTable39[7]) || key.equalsIgnoreCase(StringTables2.decodedTable39[8]) || key.equalsIgnoreCase(StringTables2.decodedTable39[13]) || key.equalsIgnoreCase(StringTables2.decodedTable39[15])) {
                        if (flag.equalsIgnoreCase(StringTables2.decodedTable27[1])) {
                            result = StringTables.encodedTable153[0];
                        } else {
                            result = StringTables.encodedTable076[0];
                        }
                    } else if (key.equalsIgnoreCase(StringTables2.decodedTable39[9])) {
                        if (flag.equalsIgnoreCase(StringTables2.decodedTable27[1])) {
                            result = StringTables.encodedTable154[0];
                        } else {
                            result = StringTables.encodedTable092[0];
                        }
                    } else if (key.equalsIgnoreCase(StringTables2.decodedTable39[16])) {
                        if (flag.equalsIgnoreCase(StringTables2.decodedTable27[1])) {
                            result = StringTables.encodedTable158[0];
                        } else {
                            // For this key a non-matching flag reads index 1 of encodedTable145,
                            // not index 0.
                            result = StringTables.encodedTable145[1];
                        }
                    } else if (key.equalsIgnoreCase(StringTables2.decodedTable39[17])) {
                        if (flag.equalsIgnoreCase(StringTables2.decodedTable27[1])) {
                            result = StringTables.encodedTable159[0];
                        } else {
                            result = StringTables.encodedTable114[0];
                        }
                    } else if (key.equalsIgnoreCase(StringTables2.decodedTable39[18])) {
                        if (flag.equalsIgnoreCase(StringTables2.decodedTable27[1])) {
                            result = StringTables.encodedTable160[0];
                        } else {
                            result = StringTables.encodedTable115[0];
                        }
                    } else if (key.equalsIgnoreCase(StringTables2.decodedTable39[19])) {
                        // Both branches assign the same entry, so flag has no effect for this key.
                        if (flag.equalsIgnoreCase(StringTables2.decodedTable27[1])) {
                            result = StringTables.encodedTable061[0];
                        } else {
                            result = StringTables.encodedTable061[0];
                        }
                    } else if (key.equalsIgnoreCase(StringTables2.decodedTable39[20])) {
                        if (flag.equalsIgnoreCase(StringTables2.decodedTable27[1])) {
                            result = StringTables.encodedTable155[0];
                        } else {
                            // A non-matching flag reads encodedTable137[6] here.
                            result = StringTables.encodedTable137[6];
                        }
                    } else if (key.equalsIgnoreCase(StringTables2.decodedTable39[21])) {
                        if (flag.equalsIgnoreCase(StringTables2.decodedTable27[1])) {
                            result = StringTables.encodedTable156[0];
                        } else {
                            result = StringTables.encodedTable139[0];
                        }
                    } else if (key.equalsIgnoreCase(StringTables2.decodedTable39[22])) {
                        if (flag.equalsIgnoreCase(StringTables2.decodedTable27[1])) {
                            result = StringTables.encodedTable157[0];
                        } else {
                            result = StringTables.encodedTable138[0];
                        }
                    } else if (key.equalsIgnoreCase(StringTables2.decodedTable39[23])) {
                        result = StringTables.encodedTable140[0];
                    } else if (key.equalsIgnoreCase(StringTables2.decodedTable39[24])) {
                        result = StringTables.encodedTable141[0];
                    } else if (key.equalsIgnoreCase(StringTables2.decodedTable39[25])) {
                        // Worked case: a key equal to decodedTable39[25] resolves to
                        // encodedTable141[2], and the same key in resolveAlternate gives
                        // encodedTable141[3].
                        result = StringTables.encodedTable141[2];
                    } else if (key.equalsIgnoreCase(StringTables2.decodedTable39[26])) {
                        result = StringTables.encodedTable141[4];
                    } else if (key.equalsIgnoreCase(StringTables2.decodedTable39[27])) {
                        result = StringTables.encodedTable140[2];
                    } else if (key.equalsIgnoreCase(StringTables2.decodedTable39[28])) {
                        result = StringTables.encodedTable140[2];
                    } else if (!key.equalsIgnoreCase(StringTables2.decodedTable39[29]) && !key.equalsIgnoreCase(StringTables2.decodedTable39[30])) {
                        if (key.equalsIgnoreCase(StringTables2.decodedTable39[39])) {
                            result = StringTables.encodedTable074[0];
                        } else if (key.equalsIgnoreCase(StringTables2.decodedTable39[40])) {
                            result = StringTables.encodedTable075[0];
                        } else {
                            // A key that matches no branch returns an empty string and leaves
                            // result untouched, so a later failing call still returns the last
                            // matched value.
                            return "";
                        }
                    } else if (flag.equalsIgnoreCase(StringTables2.decodedTable27[1])) {
                        result = StringTables.encodedTable161[0];
                    } else {
                        result = StringTables.encodedTable128[0];
                    }
                } else if (flag.equalsIgnoreCase(StringTables2.decodedTable27[1])) {
                    result = StringTables.encodedTable152[0];
                } else {
                    result = StringTables.encodedTable072[0];
                }
            } else if (flag.equalsIgnoreCase(StringTables2.decodedTable27[1])) {
                result = StringTables.encodedTable151[0];
            } else {
                result = StringTables.encodedTable071[0];
            }
            // Every path that reaches this line has just assigned result, so this returns the
            // entry that was selected.
            return result;
        } catch (Exception unused) {
            return result;
        }
    }

    /**
     * Uses the same key grouping as resolve, but each match reads the entry one past resolve's
     * choice. That is index 1 instead of 0, and 137[7], 140[3], 141[3] and 141[5] where resolve
     * reads 137[6], 140[2], 141[2] and 141[4]. encodedTable145 differs: resolve reads index 1 and
     * this method reads index 4.
     */
    public static String resolveAlternate(String key, String flag) {
        try {
            if (key.equalsIgnoreCase(StringTables2.decodedTable39[0])) {
                if (flag.equalsIgnoreCase(StringTables2.decodedTable27[1])) {
                    result = StringTables.encodedTable149[1];
                } else {
                    result = StringTables.encodedTable068[1];
                }
            } else if (key.equalsIgnoreCase(StringTables2.decodedTable39[1])) {
                if (flag.equalsIgnoreCase(StringTables2.decodedTable27[1])) {
                    result = StringTables.encodedTable150[1];
                } else {
                    result = StringTables.encodedTable070[1];
                }
            } else if (key.equalsIgnoreCase(StringTables2.decodedTable39[2]) || key.equalsIgnoreCase(StringTables2.decodedTable39[14])) {
                if (flag.equalsIgnoreCase(StringTables2.decodedTable27[1])) {
                    result = StringTables.encodedTable150[1];
                } else {
                    result = StringTables.encodedTable070[1];
                }
            } else if (key.equalsIgnoreCase(StringTables2.decodedTable39[4])) {
                if (flag.equalsIgnoreCase(StringTables2.decodedTable27[1])) {
                    result = StringTables.encodedTable151[1];
                } else {
                    result = StringTables.encodedTable071[1];
                }
            } else if (key.equalsIgnoreCase(StringTables2.decodedTable39[3])) {
                if (flag.equalsIgnoreCase(StringTables2.decodedTable27[1])) {
                    result = StringTables.encodedTable151[1];
                } else {
                    result = StringTables.encodedTable071[1];
                }
            } else if (key.equalsIgnoreCase(StringTables2.decodedTable39[5])) {
                if (flag.equalsIgnoreCase(StringTables2.decodedTable27[1])) {
                    result = StringTables.encodedTable152[1];
                } else {
                    result = StringTables.encodedTable072[1];
                }
            } else if (key.equalsIgnoreCase(StringTables2.decodedTable39[6])) {
                if (flag.equalsIgnoreCase(StringTables2.decodedTable27[1])) {
                    result = StringTables.encodedTable152[1];
                } else {
                    result = StringTables.encodedTable072[1];
                }
            } else if (key.equalsIgnoreCase(StringTables2.decodedTable39[7]) || key.equalsIgnoreCase(StringTables2.decodedTable39[8]) || key.equalsIgnoreCase(StringTables2.decodedTable39[13]) || key.equalsIgnoreCase(StringTables2.decodedTable39[15])) {
                if (flag.equalsIgnoreCase(StringTables2.decodedTable27[1])) {
                    result = StringTables.encodedTable153[1];
                } else {
                    result = StringTables.encodedTable076[1];
                }
            } else if (key.equalsIgnoreCase(StringTables2.decodedTable39[9])) {
                if (flag.equalsIgnoreCase(StringTables2.decodedTable27[1])) {
                    result = StringTables.encodedTable154[1];
                } else {
                    result = StringTables.encodedTable092[1];
                }
            } else if (key.equalsIgnoreCase(StringTables2.decodedTable39[16])) {
                if (flag.equalsIgnoreCase(StringTables2.decodedTable27[1])) {
                    result = StringTables.encodedTable158[1];
                } else {
                    // A non-matching flag reads encodedTable145[4] here.
                    result = StringTables.encodedTable145[4];
                }
            } else if (key.equalsIgnoreCase(StringTables2.decodedTable39[17])) {
                if (flag.equalsIgnoreCase(StringTables2.decodedTable27[1])) {
                    result = StringTables.encodedTable159[1];
                } else {
                    result = StringTables.encodedTable114[1];
                }
            } else if (key.equalsIgnoreCase(StringTables2.decodedTable39[18])) {
                if (flag.equalsIgnoreCase(StringTables2.decodedTable27[1])) {
                    result = StringTables.encodedTable160[1];
                } else {
                    result = StringTables.encodedTable115[1];
                }
            } else if (key.equalsIgnoreCase(StringTables2.decodedTable39[19])) {
                // Both branches assign the same entry, so flag has no effect for this key.
                if (flag.equalsIgnoreCase(StringTables2.decodedTable27[1])) {
                    result = StringTables.encodedTable061[1];
                } else {
                    result = StringTables.encodedTable061[1];
                }
            } else if (key.equalsIgnoreCase(StringTables2.decodedTable39[20])) {
                if (flag.equalsIgnoreCase(StringTables2.decodedTable27[1])) {
                    result = StringTables.encodedTable155[1];
                } else {
                    result = StringTables.encodedTable137[7];
                }
            } else if (key.equalsIgnoreCase(StringTables2.decodedTable39[21])) {
                if (flag.equalsIgnoreCase(StringTables2.decodedTable27[1])) {
                    result = StringTables.encodedTable156[1];
                } else {
                    result = StringTables.encodedTable139[1];
                }
            } else if (key.equalsIgnoreCase(StringTables2.decodedTable39[22])) {
                if (flag.equalsIgnoreCase(StringTables2.decodedTable27[1])) {
                    result = StringTables.encodedTable157[1];
                } else {
                    result = StringTables.encodedTable138[1];
                }
            } else if (key.equalsIgnoreCase(StringTables2.decodedTable39[23])) {
                result = StringTables.encodedTable140[1];
            } else if (key.equalsIgnoreCase(StringTables2.decodedTable39[24])) {
                result = StringTables.encodedTable141[1];
            } else if (key.equalsIgnoreCase(StringTables2.decodedTable39[25])) {
                result = StringTables.encodedTable141[3];
            } else if (key.equalsIgnoreCase(StringTables2.decodedTable39[26])) {
                result = StringTables.encodedTable141[5];
            } else if (key.equalsIgnoreCase(StringTables2.decodedTable39[27])) {
                result = StringTables.encodedTable140[3];
            } else if (key.equalsIgnoreCase(StringTables2.decodedTable39[28])) {
                result = StringTables.encodedTable140[3];
            } else if (!key.equalsIgnoreCase(StringTables2.decodedTable39[29]) && !key.equalsIgnoreCase(StringTables2.decodedTable39[30])) {
                if (key.equalsIgnoreCase(StringTables2.decodedTable39[39])) {
                    result = StringTables.encodedTable074[1];
                } else if (key.equalsIgnoreCase(StringTables2.decodedTable39[40])) {
                    result = StringTables.encodedTable075[1];
                }
            } else if (flag.equalsIgnoreCase(StringTables2.decodedTable27[1])) {
                result = StringTables.encodedTable161[1];
            } else {
                result = StringTables.encodedTable128[1];
            }
            return result;
        } catch (Exception unused) {
            return result;
        }
    }

    /**
     * Checks only the first two entries of decodedTable38, using the same flag test against
     * decodedTable27[1]. For example, a key equal to decodedTable38[1] with a non-matching flag
     * stores and returns encodedTable057[0]. A null key, or a null flag with either matching key,
     * throws and returns result unchanged.
     */
    public static String resolveFallback(String key, String flag) {
        try {
            // Matching stops at the first hit, so if the two entries are equal ignoring case, [0]
            // wins.
            if (key.equalsIgnoreCase(StringTables2.decodedTable38[0])) {
                if (flag.equalsIgnoreCase(StringTables2.decodedTable27[1])) {
                    result = StringTables.encodedTable147[0];
                } else {
                    result = StringTables.encodedTable056[0];
                }
            } else if (key.equalsIgnoreCase(StringTables2.decodedTable38[1])) {
                if (flag.equalsIgnoreCase(StringTables2.decodedTable27[1])) {
                    result = StringTables.encodedTable148[0];
                } else {
                    result = StringTables.encodedTable057[0];
                }
            }
            return result;
        } catch (Exception unused) {
            return result;
        }
    }
}
