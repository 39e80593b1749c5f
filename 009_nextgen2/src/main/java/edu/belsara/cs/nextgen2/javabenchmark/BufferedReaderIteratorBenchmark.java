/*
 * Times line iteration: builds scale lines holding 0 to scale-1, for example "0\n1\n2\n" for scale
 * 3. It then walks them through BufferedReaderIterator, comparing each line with "b" and
 * discarding the result.
 */
package edu.belsara.cs.nextgen2.javabenchmark;

import java.io.BufferedReader;
import java.io.StringReader;

public class BufferedReaderIteratorBenchmark extends Benchmark {
	public BufferedReaderIteratorBenchmark() { 
		scalingFactor = 1300;
		maxScale = 4000000;
	}
	public void execute(int scale) {
		super.execute(scale);
		StringBuffer data = new StringBuffer();
		for (int i=0; i < scale; i++) {
			data.append(i);
			data.append('\n');
		}
		StringReader stringReader = new StringReader(data.toString());
		BufferedReader reader = new BufferedReader(stringReader);
		
		BufferedReaderIterator i = new BufferedReaderIterator(reader);
		while (i.hasNext())
			i.next().equals("b");
	}
}
