package com.qianfanyun.base.wedgit.expression;

import com.qianfanyun.base.wedgit.expression.entity.ExpressionClassification;

import java.util.ArrayList;
import java.util.List;

/**
 * The expression (smiley) sets the app knows, each with its expressions ("[s:12]" names and the
 * picture path: under LOCAL_DIR for downloaded sets, an asset path otherwise).
 */
public class ExpressionManager {

    public static final String LOCAL_DIR = "/data/data/expression/";

    private static ExpressionManager instance;

    private final List<ExpressionClassification> classifications = new ArrayList<>();

    public static synchronized ExpressionManager getInstance() {
        if (instance == null) {
            instance = new ExpressionManager();
        }
        return instance;
    }

    public synchronized List<ExpressionClassification> getClassifications() {
        return new ArrayList<>(classifications);
    }

    public List<ExpressionClassification> getAllClassifications() {
        return getClassifications();
    }

    public synchronized void setClassifications(List<ExpressionClassification> list) {
        classifications.clear();
        if (list != null) {
            classifications.addAll(list);
        }
    }
}
