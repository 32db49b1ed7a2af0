/*
 * Keeps a fixed, class-level list of bot opponents and hands out one picked at random with equal
 * chance. The list is built once when the class loads, and every call returns one of those same
 * shared instances. A setter called on a returned bot therefore changes it for every later caller.
 */
package com.velvavo.velvavo.pvp_activities;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

public final class BotRoster {

    /**
     * Arrays.asList gives a fixed-size list: entries can be replaced with set, but add or remove
     * throws UnsupportedOperationException. Every entry carries the same tag.
     */
    private static final List<BotPlayer> botList = Arrays.asList(
            new BotPlayer("#bot", "quagmire dog", "bot_1", "cosm3", 500000),
            new BotPlayer("#bot", "Kyle", "bot_2", "cosm0", 250000),
            new BotPlayer("#bot", "dimon", "bot_3", "cosm4", 5000000),
            new BotPlayer("#bot", "XXel pajaroXX", "bot_4", "cosm2", 200000),
            new BotPlayer("#bot", "k@@sit", "bot_5", "cosm7", 2250000),
            new BotPlayer("#bot", "transmission", "bot_6", "cosm5", 1000000),
            new BotPlayer("#bot", "mystical", "bot_7", "cosm0", 750000),
            new BotPlayer("#bot", "sandy", "bot_8", "cosm0", 150000),
            new BotPlayer("#bot", "redditMod", "bot_9", "cosm6", 100000),
            new BotPlayer("#bot", "zibi", "bot_10", "cosm0", 190000),
            new BotPlayer("#bot", "Алекс", "bot_11", "cosm2", 200000),
            new BotPlayer("#bot", "rada_rada", "bot_12", "cosm8", 750000),
            new BotPlayer("#bot", "אני בם", "bot_13", "cosm0", 250000),
            new BotPlayer("#bot", "felis", "bot_14", "cosm0", 500000),
            new BotPlayer("#bot", "aaabbdd", "pic1", "cosm0", 1000000),
            new BotPlayer("#bot", "bildex2006", "pic3", "cosm0", 10000),
            new BotPlayer("#bot", "rakmennn", "pic3", "cosm4", 250000),
            new BotPlayer("#bot", "ioannaday", "pic2", "cosm0", 500000),
            new BotPlayer("#bot", "HAZBUL", "pic4", "cosm0", 750000)
    );

    /**
     * Returns a random BotPlayer from the list.
     */
    public static BotPlayer getRandomBot() {
        // nextInt(size) yields 0 to size minus one. With 19 entries the index runs from 0 to 18,
        // so each bot has a one-in-19 chance.
        Random random = new Random();
        return botList.get(random.nextInt(botList.size()));
    }
}
