package com.entertaiment.funnymixer.merge.emoji.data.database;

import a2.p_2;

public final class EmojiDatabase_Impl extends p_2 {
}
