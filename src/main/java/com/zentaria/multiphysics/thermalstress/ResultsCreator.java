/*
 * Creates the default plots after a solve. solnum picks the dimension: 2 gives 2D plots and 3
 * gives 3D plots; any other value creates nothing. Eigenfrequency studies get a mode-shape plot of
 * SolidDB.Var.V. Other studies get stress (SolidDB.Var.dm), current density (MaxwellDB.Var.bM) and
 * temperature "T" with the ThermalLight color table. In axisymmetric 2D, an extra 3D plot is drawn
 * on a revolved dataset.
 */
package com.zentaria.multiphysics.thermalstress;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PlotUtil;
import com.zentaria.applapi.util.DefaultPlotCreator;
import com.zentaria.maxwell.util.MaxwellDB;
import com.zentaria.model.analysis.AnalysisID;
import com.zentaria.model.analysis.ComAnalysisID;
import com.zentaria.model.internal.PropFeature;
import com.zentaria.model.internal.ResultFeature;
import com.zentaria.model.internal.StudyFeature;
import com.zentaria.physics.util.SolidAnalysisOperationProvider;
import com.zentaria.solid.util.SolidDB;

public class ResultsCreator extends DefaultPlotCreator {

    @Override
    public void createResults(int solnum, ApplEnvironment env, StudyFeature study, String disttag) {

        // True if the study contains either of the two listed analyses; this choice replaces every
        // other plot with a mode-shape plot.
        boolean isEigenfrequency = PlotUtil.hasAnalysis(study, env, new AnalysisID[]{ComAnalysisID.Eigenfrequency, SolidAnalysisOperationProvider.SolidAnalysisID.b});

        // Holds the temperature plot so that the color table can be set once after either branch
        // creates it.
        ResultFeature ptf = null;
        if (solnum == 2) {
            if (isEigenfrequency) {
                ResultFeature plot = PlotUtil.createPlot2D(env, disttag, SolidDB.Var.V.name());
                PlotUtil.setPlotName(env, plot, "Mode_shape", false);
                PlotUtil.configurePlot(plot, env);

                if (env.isAxisymmetric()) {
                    // The revolved dataset is built from the 2D solution; in the eigenfrequency
                    // case it is added next to the 2D plot, not instead of it.
                    PropFeature pg0 = PlotUtil.createRevolvedDataset(env, disttag, 2, true);

                    ResultFeature pg = PlotUtil.createPlot3D(env, pg0.tag(), SolidDB.Var.V.name());
                    PlotUtil.setPlotName(env, pg, "Mode_shape", true);
                    PlotUtil.configureRevolvedPlot(pg, pg0, env, false);

                }
            } else {
                ResultFeature plot = PlotUtil.createPlot2D(env, disttag, SolidDB.Var.dm.name());
                PlotUtil.setPlotName(env, plot, "Stress", false);
                PlotUtil.configurePlot(plot, env);

                // Reusing plot is fine because the stress plot is already configured and named.
                plot = PlotUtil.createPlot2D(env, disttag, MaxwellDB.Var.bM.name());
                PlotUtil.setPlotName(env, plot, "Current_density", false);
                PlotUtil.configurePlot(plot, env);


                // Temperature goes on the revolved dataset when axisymmetric and on the 2D dataset
                // otherwise. Both branches assign ptf before it is used.
                if (env.isAxisymmetric()) {
                    PropFeature pg0 = PlotUtil.createRevolvedDataset(env, disttag, 2, true);

                    ptf = PlotUtil.createPlot3D(env, pg0.tag(), "T");
                    PlotUtil.setPlotName(env, ptf, "Temperature", true);
                    PlotUtil.configureRevolvedPlot(ptf, pg0, env, false);
                } else {
                    ptf = PlotUtil.createPlot2D(env, disttag, "T");
                    PlotUtil.setPlotName(env, ptf, "Temperature", false);
                    PlotUtil.configurePlot(ptf, env);
                }

                // Setting the color table only once, after the branch, works because both branches
                // assigned ptf.
                ptf.set("colortable", "ThermalLight");
            }

        } else if (solnum == 3) {
            if (isEigenfrequency) {
                ResultFeature plot = PlotUtil.createPlot3D(env, disttag, SolidDB.Var.V.name());
                PlotUtil.setPlotName(env, plot, "Mode_shape", false);
                PlotUtil.configurePlot(plot, env);

            } else {
                ResultFeature plot = PlotUtil.createPlot3D(env, disttag, SolidDB.Var.dm.name());
                PlotUtil.setPlotName(env, plot, "Stress", false);
                PlotUtil.configurePlot(plot, env);

                // In 3D, current density is an arrow plot that is only named; configurePlot is not
                // called for it.
                PlotUtil.setPlotName(env, PlotUtil.createArrowPlot3D(env, disttag, MaxwellDB.Var.bM.name()), "Current_density", false);


                ptf = PlotUtil.createPlot3D(env, disttag, "T");
                PlotUtil.setPlotName(env, ptf, "Temperature", false);
                PlotUtil.configurePlot(ptf, env);

                ptf.set("colortable", "ThermalLight");
            }
        }
    }


}
