package com.zentaria.multiphysics.shell;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.ResultUtil;
import com.zentaria.model.internal.ResultFeature;
import com.zentaria.model.internal.StudyFeature;
import com.zentaria.sme.modes.shell.ShellPlotBase;
import com.zentaria.solid.util.AcoDB;
import com.zentaria.solid.util.SolidDB;

/**
 * Plot set for the shell mode. Negative dimensions get no plot name.
 */
public class AcousticShellPlotSet extends ShellPlotBase {
    public String getPlotName(int sdim, ApplEnvironment env) {
        if (sdim >= 0) {
            return this.plotExpression(AcoDB.Var.aA.name(), env, false);
        } else {
            return null;
        }
    }

    public void createResults(int sdim, ApplEnvironment env, StudyFeature parent, String solutionTag) {
        // Result plots are made only for space dimension 3. They are a displacement plot and a
        // scalar aA plot with the symmetric WaveLight color table and "number" set to 10.
        if (sdim == 3) {
            ResultFeature plot = ResultUtil.createPlot(env, solutionTag, SolidDB.Var.V.name());
            ResultUtil.setPlotName(env, plot, "Displacement", false);
            ResultUtil.configurePlot(plot, env);
            plot = ResultUtil.createScalarPlot(env, solutionTag, AcoDB.Var.aA.name());
            ResultUtil.setPlotName(env, plot, "Acoustic_pressure", false);
            plot.set("colortable", "WaveLight");
            plot.set("colortablesym", true);
            plot.set("number", "10");
        }
    }
}
