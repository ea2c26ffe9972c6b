/*
 * Runs a command as a child process and returns its standard output, with each line ending in the
 * platform line separator. It returns null if an IOException occurs.
 */
package com.selleno.aventon.network;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class HttpUtils {
    public static  String execCurl(String[] cmds) {
        ProcessBuilder process = new ProcessBuilder(cmds);
        Process p;
        try {
            p = process.start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
            StringBuilder builder = new StringBuilder();
            String line;
            // Reads until the process closes standard output. Standard error and the exit status
            // are never read.
            while ((line = reader.readLine()) != null) {
                builder.append(line);
                builder.append(System.getProperty("line.separator"));
            }
            return builder.toString();

        } catch (IOException e) {
            System.out
                    .print("error");
            e.printStackTrace();
        }
        return null;
    }


}
