/*
 * Turns each chain of widgets in a ConstraintWidgetContainer into LinearSystem constraints for one
 * axis. applyChains picks the horizontal or vertical chain array and an anchor offset of 0 or 2,
 * so a widget's begin anchor sits at offset and its end anchor at offset + 1. It has each chain
 * compute its summary, tries ConstraintResolver's optimized path when option 4 is on, and falls
 * back to solveChain when that returns false. solveChain links neighbours, adds wrap-content
 * bounds and weighted match-constraint sizes, then places the chain by its packed, spread or
 * spread-inside style.
 */
package unnamed;

import java.util.ArrayList;

public class ChainLayoutSolver {
   public static void applyChains(ConstraintWidgetContainer container, LinearSystem system, int orientation) {
      int offset;
      int chainsSize;
      WidgetChain[] chains;
      if(orientation == 0) {
         chainsSize = container.mHorizontalChainsSize;
         chains = container.mHorizontalChainsArray;
         offset = 0;
      } else {
         offset = 2;
         chainsSize = container.mVerticalChainsSize;
         chains = container.mVerticalChainsArray;
      }

      for(int index = 0; index < chainsSize; ++index) {
         WidgetChain chain = chains[index];
         // Runs before either solver so the chain's summary fields (head, last, visible ends,
         // match widgets, weights) are filled in for solveChain to read.
         chain.ensureBuilt();
         // 4 selects the chain optimization
         if(container.optimizeFor(4)) {
            if(!ConstraintResolver.applyChainOptimized(container, system, orientation, offset, chain)) {
               solveChain(container, system, orientation, offset, chain);
            }
         } else {
            solveChain(container, system, orientation, offset, chain);
         }
      }

   }

   public static void solveChain(ConstraintWidgetContainer container, LinearSystem system, int orientation, int offset, WidgetChain chain) {
      ConstraintWidget first = chain.head;
      ConstraintWidget last = chain.last;
      ConstraintWidget firstVisible = chain.firstVisible;
      ConstraintWidget lastVisible = chain.lastVisible;
      ConstraintWidget styleWidget = chain.firstWidget;
      float totalWeight = chain.totalWeight;
      ConstraintWidget firstMatch = chain.firstMatch;
      ConstraintWidget lastMatch = chain.lastMatch;
      // When the container wraps its content on this axis, extra lower bounds below keep every
      // chain widget inside the container and the container past the last widget.
      boolean isWrapContent = container.mListDimensionBehaviors[orientation] == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT;

      // chain style: 0 spread, 1 spread inside, 2 packed
      boolean isSpread;
      boolean isSpreadInside;
      boolean isPacked;
      if(orientation == 0) {
         isSpread = styleWidget.mHorizontalChainStyle == 0;
         isSpreadInside = styleWidget.mHorizontalChainStyle == 1;
         isPacked = styleWidget.mHorizontalChainStyle == 2;
      } else {
         isSpread = styleWidget.mVerticalChainStyle == 0;
         isSpreadInside = styleWidget.mVerticalChainStyle == 1;
         isPacked = styleWidget.mVerticalChainStyle == 2;
      }

      ConstraintWidget widget = first;
      boolean done = false;

      while(!done) {
         ConstraintWidget next = null;
         ConstraintAnchor begin = widget.mListAnchors[offset];
         // Link strength between neighbours is 4 by default and 1 when the container wraps or the
         // chain is packed. It becomes 6 for packed widgets other than the head and the first
         // visible one, and returns to 4 for spread chains in a wrap-content container.
         int strength = !isWrapContent && !isPacked ? 4 : 1;
         int margin = begin.getMargin();
         ConstraintAnchor beginTarget = begin.mTarget;
         // Between neighbours both facing margins count, e.g. a begin margin of 8 targeting a
         // previous end with margin 4 gives a gap of 12; the head keeps only its own margin.
         if(beginTarget != null && widget != first) {
            margin += beginTarget.getMargin();
         }

         if(isPacked && widget != first && widget != firstVisible) {
            strength = 6;
         } else if(isSpread && isWrapContent) {
            strength = 4;
         }

         ConstraintAnchor target = begin.mTarget;
         if(target != null) {
            // The begin anchor is bounded below by its target plus margin (strength 5 on the first
            // visible widget, 6 elsewhere) and also pulled to equal it at the chosen link
            // strength.
            if(widget == firstVisible) {
               system.addGreaterThan(begin.mSolverVariable, target.mSolverVariable, margin, 5);
            } else {
               system.addGreaterThan(begin.mSolverVariable, target.mSolverVariable, margin, 6);
            }

            system.addEquality(begin.mSolverVariable, begin.mTarget.mSolverVariable, margin, strength);
         }

         if(isWrapContent) {
            // In a wrap-content container a visible match-constraint widget gets end >= begin, so
            // its size cannot go negative, and every widget's begin must stay at or after the
            // container's begin.
            if(widget.getVisibility() != 8 && widget.mListDimensionBehaviors[orientation] == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
               ConstraintAnchor[] anchors = widget.mListAnchors;
               system.addGreaterThan(anchors[offset + 1].mSolverVariable, anchors[offset].mSolverVariable, 0, 5);
            }

            system.addGreaterThan(widget.mListAnchors[offset].mSolverVariable, container.mListAnchors[offset].mSolverVariable, 0, 6);
         }

         // The walk moves on only if the widget targeted by this end anchor points its begin
         // anchor back at this widget; a one-way link ends the walk here.
         ConstraintAnchor nextTarget = widget.mListAnchors[offset + 1].mTarget;
         if(nextTarget != null) {
            ConstraintWidget owner = nextTarget.mOwner;
            ConstraintAnchor[] ownerAnchors = owner.mListAnchors;
            if(ownerAnchors[offset].mTarget != null && ownerAnchors[offset].mTarget.mOwner == widget) {
               next = owner;
            }
         }

         if(next != null) {
            widget = next;
         } else {
            done = true;
         }
      }

      // The last visible widget's end may not pass the target of the tail's end anchor, less its
      // own end margin, so a gone tail widget still bounds the chain.
      if(lastVisible != null) {
         ConstraintAnchor[] lastAnchors = last.mListAnchors;
         int endOffset = offset + 1;
         if(lastAnchors[endOffset].mTarget != null) {
            ConstraintAnchor end = lastVisible.mListAnchors[endOffset];
            system.addLowerThan(end.mSolverVariable, lastAnchors[endOffset].mTarget.mSolverVariable, -end.getMargin(), 5);
         }
      }

      // A wrap-content container's end must lie at least the tail's end margin past the tail's
      // end.
      if(isWrapContent) {
         ConstraintAnchor[] containerAnchors = container.mListAnchors;
         int endOffset = offset + 1;
         SolverVariable containerEnd = containerAnchors[endOffset].mSolverVariable;
         ConstraintAnchor[] lastAnchors = last.mListAnchors;
         system.addGreaterThan(containerEnd, lastAnchors[endOffset].mSolverVariable, lastAnchors[endOffset].getMargin(), 6);
      }

      ArrayList<ConstraintWidget> matchWidgets = chain.matchWidgets;
      if(matchWidgets != null) {
         int count = matchWidgets.size();
         if(count > 1) {
            // Weights are normalised against matchCount when the chain has negative weights but
            // not both kinds, and against the summed weight otherwise.
            float totalWeights = chain.hasNegativeWeight && !chain.hasBothWeights ? chain.matchCount : totalWeight;
            ConstraintWidget lastMatchWidget = null;
            float lastWeight = 0.0F;

            for(int index = 0; index < count; ++index) {
               ConstraintWidget match = matchWidgets.get(index);
               float weight = match.mWeight[orientation];
               // A negative weight forces zero size at strength 4 when the chain mixes both kinds
               // of weights; otherwise it counts as weight 1.
               if(weight < 0.0F) {
                  if(chain.hasBothWeights) {
                     ConstraintAnchor[] anchors = match.mListAnchors;
                     system.addEquality(anchors[offset + 1].mSolverVariable, anchors[offset].mSolverVariable, 0, 4);
                     continue;
                  }

                  weight = 1.0F;
               }

               // Zero weight pins the widget's size to 0 at strength 6. Every other weighted
               // widget is tied to the previous weighted one, so with weights 1 and 2 the row is
               // built with lastWeight 1 and weight 2 against totalWeights.
               if(weight == 0.0F) {
                  ConstraintAnchor[] anchors = match.mListAnchors;
                  system.addEquality(anchors[offset + 1].mSolverVariable, anchors[offset].mSolverVariable, 0, 6);
               } else {
                  if(lastMatchWidget != null) {
                     ConstraintAnchor[] lastAnchors = lastMatchWidget.mListAnchors;
                     SolverVariable lastBegin = lastAnchors[offset].mSolverVariable;
                     int endOffset = offset + 1;
                     SolverVariable lastEnd = lastAnchors[endOffset].mSolverVariable;
                     ConstraintAnchor[] matchAnchors = match.mListAnchors;
                     SolverVariable matchBegin = matchAnchors[offset].mSolverVariable;
                     SolverVariable matchEnd = matchAnchors[endOffset].mSolverVariable;
                     ArrayRow row = system.createRow();
                     row.createRowEqualMatchDimensions(lastWeight, totalWeights, weight, lastBegin, lastEnd, matchBegin, matchEnd);
                     system.addConstraint(row);
                  }

                  lastWeight = weight;
                  lastMatchWidget = match;
               }
            }
         }
      }

      // Packed chains, and any chain with a single visible widget, are centred as one block
      // between the head's begin target and the tail's end target using the style widget's bias.
      // For a lone visible widget its own anchors replace the head and tail anchors, and nothing
      // is added unless both targets exist.
      if(firstVisible != null && (firstVisible == lastVisible || isPacked)) {
         ConstraintAnchor[] firstAnchors = first.mListAnchors;
         ConstraintAnchor begin = firstAnchors[offset];
         ConstraintAnchor[] lastAnchors = last.mListAnchors;
         int endOffset = offset + 1;
         ConstraintAnchor end = lastAnchors[endOffset];
         SolverVariable beginTarget;
         if(firstAnchors[offset].mTarget != null) {
            beginTarget = firstAnchors[offset].mTarget.mSolverVariable;
         } else {
            beginTarget = null;
         }

         ConstraintAnchor[] endAnchors = last.mListAnchors;
         SolverVariable endTarget;
         if(endAnchors[endOffset].mTarget != null) {
            endTarget = endAnchors[endOffset].mTarget.mSolverVariable;
         } else {
            endTarget = null;
         }

         if(firstVisible == lastVisible) {
            ConstraintAnchor[] visibleAnchors = firstVisible.mListAnchors;
            begin = visibleAnchors[offset];
            end = visibleAnchors[endOffset];
         }

         if(beginTarget != null && endTarget != null) {
            float bias = orientation == 0 ? styleWidget.mHorizontalBiasPercent : styleWidget.mVerticalBiasPercent;
            int beginMargin = begin.getMargin();
            int endMargin = end.getMargin();
            system.addCentering(begin.mSolverVariable, beginTarget, beginMargin, bias, endTarget, end.mSolverVariable, endMargin, 5);
         }
      } else if(isSpread && firstVisible != null) {
         int matchCount = chain.matchCount;
         boolean allMatched = matchCount > 0 && chain.widgetCount == matchCount;
         ConstraintWidget current = firstVisible;
         ConstraintWidget previousVisible = current;
         ConstraintWidget nextVisible;

         for(; current != null; current = nextVisible) {
            // skip widgets that are gone
            for(nextVisible = current.mNextChainWidget[orientation]; nextVisible != null && nextVisible.getVisibility() == 8; nextVisible = nextVisible.mNextChainWidget[orientation]) {
            }

            // Gone widgets between two visible ones are skipped, and a visible widget with no
            // visible successor is handled only if it is the last visible one.
            if(nextVisible != null || current == lastVisible) {
               ConstraintAnchor beginAnchor = current.mListAnchors[offset];
               SolverVariable begin = beginAnchor.mSolverVariable;
               ConstraintAnchor beginTargetAnchor = beginAnchor.mTarget;
               SolverVariable beginTarget;
               if(beginTargetAnchor != null) {
                  beginTarget = beginTargetAnchor.mSolverVariable;
               } else {
                  beginTarget = null;
               }

               if(previousVisible != current) {
                  beginTarget = previousVisible.mListAnchors[offset + 1].mSolverVariable;
               } else if(current == firstVisible && previousVisible == current) {
                  ConstraintAnchor[] firstAnchors = first.mListAnchors;
                  if(firstAnchors[offset].mTarget != null) {
                     beginTarget = firstAnchors[offset].mTarget.mSolverVariable;
                  } else {
                     beginTarget = null;
                  }
               }

               int beginMargin = beginAnchor.getMargin();
               ConstraintAnchor[] currentAnchors = current.mListAnchors;
               int endOffset = offset + 1;
               int nextMargin = currentAnchors[endOffset].getMargin();
               ConstraintAnchor nextAnchor;
               SolverVariable nextBegin;
               SolverVariable end;
               if(nextVisible != null) {
                  nextAnchor = nextVisible.mListAnchors[offset];
                  nextBegin = nextAnchor.mSolverVariable;
                  end = current.mListAnchors[endOffset].mSolverVariable;
               } else {
                  nextAnchor = last.mListAnchors[endOffset].mTarget;
                  if(nextAnchor != null) {
                     nextBegin = nextAnchor.mSolverVariable;
                  } else {
                     nextBegin = null;
                  }

                  end = current.mListAnchors[endOffset].mSolverVariable;
               }

               if(nextAnchor != null) {
                  nextMargin += nextAnchor.getMargin();
               }

               // Margins again add both sides of each gap, except that the first visible widget
               // uses only its own begin margin.
               if(previousVisible != null) {
                  beginMargin += previousVisible.mListAnchors[endOffset].getMargin();
               }

               if(begin != null && beginTarget != null && nextBegin != null && end != null) {
                  if(current == firstVisible) {
                     beginMargin = firstVisible.mListAnchors[offset].getMargin();
                  }

                  system.addCentering(begin, beginTarget, beginMargin, 0.5F, nextBegin, end, current == lastVisible ? lastVisible.mListAnchors[endOffset].getMargin() : nextMargin, allMatched ? 6 : 4);
               }
            }

            // previousVisible advances over visible widgets only, so the gaps left by gone widgets
            // close up.
            if(current.getVisibility() != 8) {
               previousVisible = current;
            }
         }
      } else if(isSpreadInside && firstVisible != null) {
         int matchCount = chain.matchCount;
         boolean allMatched = matchCount > 0 && chain.widgetCount == matchCount;
         ConstraintWidget current = firstVisible;
         ConstraintWidget previousVisible = current;
         ConstraintWidget nextVisible;

         for(; current != null; current = nextVisible) {
            // skip widgets that are gone
            for(nextVisible = current.mNextChainWidget[orientation]; nextVisible != null && nextVisible.getVisibility() == 8; nextVisible = nextVisible.mNextChainWidget[orientation]) {
            }

            if(current != firstVisible && current != lastVisible && nextVisible != null) {
               // When the next visible widget is the last one, it is dropped so centring uses this
               // widget's own end target, and the walk stops because the null nextVisible becomes
               // the next current.
               if(nextVisible == lastVisible) {
                  nextVisible = null;
               }

               ConstraintAnchor beginAnchor = current.mListAnchors[offset];
               SolverVariable begin = beginAnchor.mSolverVariable;
               ConstraintAnchor beginTargetAnchor = beginAnchor.mTarget;
               if(beginTargetAnchor != null) {
                  SolverVariable beginTarget = beginTargetAnchor.mSolverVariable;
               }

               ConstraintAnchor[] previousAnchors = previousVisible.mListAnchors;
               int endOffset = offset + 1;
               SolverVariable beginTarget = previousAnchors[endOffset].mSolverVariable;
               int beginMargin = beginAnchor.getMargin();
               int nextMargin = current.mListAnchors[endOffset].getMargin();
               ConstraintAnchor nextAnchor;
               SolverVariable nextBegin;
               SolverVariable nextTarget;
               if(nextVisible != null) {
                  nextAnchor = nextVisible.mListAnchors[offset];
                  nextBegin = nextAnchor.mSolverVariable;
                  ConstraintAnchor nextTargetAnchor = nextAnchor.mTarget;
                  if(nextTargetAnchor != null) {
                     nextTarget = nextTargetAnchor.mSolverVariable;
                  } else {
                     nextTarget = null;
                  }
               } else {
                  nextAnchor = current.mListAnchors[endOffset].mTarget;
                  if(nextAnchor != null) {
                     nextBegin = nextAnchor.mSolverVariable;
                  } else {
                     nextBegin = null;
                  }

                  nextTarget = current.mListAnchors[endOffset].mSolverVariable;
               }

               if(nextAnchor != null) {
                  nextMargin += nextAnchor.getMargin();
               }

               if(previousVisible != null) {
                  beginMargin += previousVisible.mListAnchors[endOffset].getMargin();
               }

               int strength = allMatched ? 6 : 4;
               if(begin != null && beginTarget != null && nextBegin != null && nextTarget != null) {
                  system.addCentering(begin, beginTarget, beginMargin, 0.5F, nextBegin, nextTarget, nextMargin, strength);
               }
            }

            // A gone widget is swapped for the previous visible one before it can become
            // previousVisible, so no later widget anchors to it.
            if(current.getVisibility() == 8) {
               current = previousVisible;
            }

            previousVisible = current;
         }

         // With several visible widgets, the first visible begin equals the head's begin target
         // plus margin and the last visible end equals the tail's end target minus margin, both at
         // strength 5; a lone visible widget is centred at 0.5 instead.
         ConstraintAnchor begin = firstVisible.mListAnchors[offset];
         ConstraintAnchor beginTarget = first.mListAnchors[offset].mTarget;
         ConstraintAnchor[] lastVisibleAnchors = lastVisible.mListAnchors;
         int endOffset = offset + 1;
         ConstraintAnchor end = lastVisibleAnchors[endOffset];
         ConstraintAnchor endTarget = last.mListAnchors[endOffset].mTarget;
         if(beginTarget != null) {
            if(firstVisible != lastVisible) {
               system.addEquality(begin.mSolverVariable, beginTarget.mSolverVariable, begin.getMargin(), 5);
            } else if(endTarget != null) {
               system.addCentering(begin.mSolverVariable, beginTarget.mSolverVariable, begin.getMargin(), 0.5F, end.mSolverVariable, endTarget.mSolverVariable, end.getMargin(), 5);
            }
         }

         if(endTarget != null && firstVisible != lastVisible) {
            system.addEquality(end.mSolverVariable, endTarget.mSolverVariable, -end.getMargin(), 5);
         }
      }

      // Both spread styles finish by centring the visible span between the first visible widget's
      // begin target and an end target at bias 0.5, strength 5; when the tail is gone, the tail's
      // end target replaces the last visible widget's.
      if((isSpread || isSpreadInside) && firstVisible != null) {
         ConstraintAnchor begin = firstVisible.mListAnchors[offset];
         ConstraintAnchor[] lastVisibleAnchors = lastVisible.mListAnchors;
         int endOffset = offset + 1;
         ConstraintAnchor end = lastVisibleAnchors[endOffset];
         ConstraintAnchor beginTargetAnchor = begin.mTarget;
         SolverVariable beginTarget;
         if(beginTargetAnchor != null) {
            beginTarget = beginTargetAnchor.mSolverVariable;
         } else {
            beginTarget = null;
         }

         ConstraintAnchor endTargetAnchor = end.mTarget;
         SolverVariable endTarget = endTargetAnchor != null ? endTargetAnchor.mSolverVariable : null;
         if(last != lastVisible) {
            ConstraintAnchor lastEndTarget = last.mListAnchors[endOffset].mTarget;
            endTarget = lastEndTarget != null ? lastEndTarget.mSolverVariable : null;
         }

         if(firstVisible == lastVisible) {
            ConstraintAnchor[] visibleAnchors = firstVisible.mListAnchors;
            begin = visibleAnchors[offset];
            end = visibleAnchors[endOffset];
         }

         if(beginTarget != null && endTarget != null) {
            int beginMargin = begin.getMargin();
            int endMargin = (lastVisible != null ? lastVisible : last).mListAnchors[endOffset].getMargin();
            system.addCentering(begin.mSolverVariable, beginTarget, beginMargin, 0.5F, endTarget, end.mSolverVariable, endMargin, 5);
         }
      }
   }
}
