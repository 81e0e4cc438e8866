/*
 * Holds a lesson id and a score list, created empty, that addScore appends to.
 */
package com.syrovio.app.student.jsonBean;

import java.util.ArrayList;
import java.util.List;

public class Json5009Bean {

    public Json5009Bean(long lId) {
        lessonId = lId;
        scores = new ArrayList<Score>();
    }

    public long lessonId;
    public List<Score> scores;

    public void addScore(int i, int j) {
        Score score = new Score();
        score.type = i;
        score.score = j;
        scores.add(score);
    }

    /**
     * Score is a non-static inner class, so each instance needs an enclosing bean, as addScore
     * provides.
     */
    public class Score {
        public int type;
        public int score;
    }
}
