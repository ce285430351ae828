package app.core;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.InputStreamReader;

/**
 * Holds four fixed tables of decoded strings and a helper that runs a single command.
 */
public abstract class ShellCommands {
                            public ShellCommands(){}

                            public static final String[] tagsPrimary = {StringDecoder.dec(-506247579868865L), StringDecoder.dec(-506312004378305L), StringDecoder.dec(-506380723855041L),
                            StringDecoder.dec(-506419378560705L), StringDecoder.dec(-506466623200961L), StringDecoder.dec(-506556817514177L), StringDecoder.dec(-506707141369537L), StringDecoder.dec(-506775860846273L), StringDecoder.dec(-506823105486529L),
                            StringDecoder.dec(-506913299799745L), StringDecoder.dec(-506977724309185L), StringDecoder.dec(-507059328687809L), StringDecoder.dec(-507145228033729L), StringDecoder.dec(-507209652543169L), StringDecoder.dec(-507252602216129L)};


                            public static final String[] tagsSecondary = {StringDecoder.dec(-507286961954497L), StringDecoder.dec(-507377156267713L), StringDecoder.dec(-507493120384705L), StringDecoder.dec(-507600494567105L), StringDecoder.dec(-507707868749505L), StringDecoder.dec(-507798063062721L),
                            StringDecoder.dec(-507914027179713L), StringDecoder.dec(-508017106394817L), StringDecoder.dec(-508124480577217L), StringDecoder.dec(-508193200053953L), StringDecoder.dec(-508287689334465L), StringDecoder.dec(-508352113843905L), StringDecoder.dec(-508485257830081L), StringDecoder.dec(-508601221947073L)};

                            public static final String[] tagsTertiary = {StringDecoder.dec(-508682826325697L), StringDecoder.dec(-508790200508097L), StringDecoder.dec(-508914754559681L), StringDecoder.dec(-509056488480449L), StringDecoder.dec(-509142387826369L),
                            StringDecoder.dec(-509232582139585L), StringDecoder.dec(-509322776452801L)};

                            public static final String[] tagsQuaternary = {StringDecoder.dec(-509443035537089L), StringDecoder.dec(-509554704686785L), StringDecoder.dec(-509705028542145L), StringDecoder.dec(-509876827233985L), StringDecoder.dec(-509971316514497L),
                            StringDecoder.dec(-510027151089345L), StringDecoder.dec(-510087280631489L), StringDecoder.dec(-510186064879297L), StringDecoder.dec(-510276259192513L), StringDecoder.dec(-510349273636545L)};


                            /**
                             * Returns only the first line of the process's standard output. It
                             * returns null when the output is empty, or when any step throws,
                             * including the open of the decoded file path before the output is
                             * read.
                             */
                            public static String runCommand(String command) {

                            try{

                            // command is passed as one argument after the decoded program, so exec
                            // does not split it on spaces.
                            Process process = Runtime.getRuntime().exec(new String[]{StringDecoder.dec(-505427241115329L), command}  );

                            BufferedReader reader = new BufferedReader(new FileReader(StringDecoder.dec(-505513140461249L)));

                                    reader.close();

                                    // try-with-resources closes the output stream. readLine blocks
                                    // until a first line arrives or the output ends.
                                    try (BufferedReader reader1 = new BufferedReader(new InputStreamReader(process.getInputStream()))) {

                                    return reader1.readLine();
                                    }

        } catch(Exception e){
                            return null;
        }
        }

}
